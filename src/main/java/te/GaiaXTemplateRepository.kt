package te

import com.alibaba.gaiax.GXTemplateEngine
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's GaiaX template source. A template's files sit in the assets in GaiaX's layout,
 * `<biz>/<templateId>/`; load reads them all and keeps them with the version asked for.
 */
class GaiaXTemplateRepository private constructor() {

    private class Template(val version: String?, val files: Map<String, String>)

    private val templates = ConcurrentHashMap<String, Template>()

    /**
     * Returns the template's files by name. A template already held at the same version is not read again;
     * FileNotFoundException when the assets hold no files for it.
     */
    fun load(templateId: String, version: String?, biz: String): Map<String, String> {
        val key = "$biz/$templateId"
        templates[key]?.takeIf { it.version == version }?.let { return it.files }
        val assets = GXTemplateEngine.instance.context.assets
        val names = assets.list(key).orEmpty()
        if (names.isEmpty()) {
            throw FileNotFoundException("No GaiaX template in assets: $key")
        }
        val files = names.associateWith { name ->
            assets.open("$key/$name").bufferedReader().use { it.readText() }
        }
        templates[key] = Template(version, files)
        return files
    }

    companion object {
        private val instance = GaiaXTemplateRepository()

        @JvmStatic
        fun get(): GaiaXTemplateRepository = instance
    }
}
