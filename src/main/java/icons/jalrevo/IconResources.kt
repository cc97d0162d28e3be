package icons.jalrevo

import androidx.core.content.res.ResourcesCompat
import android.graphics.Typeface
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import app.icons.IconContextHolder
import app.theme.FontRes
import java.util.LinkedList

/**
 * Icon font whose glyphs come from the IconResources enum. Its keys use the "pay" prefix.
 */
object AppIconTypeface : ITypeface {
    /**
     * Built once, on first access. It maps each enum constant's name to its glyph character.
     */
    private val characterMap by lazy {
        IconResources.values().associate { it.name to it.character }
    }

    override val fontRes: Int get() = FontRes.lib_ui_palmpay_font_v1_0_0_6
    override val rawTypeface: Typeface get() {
        // any failure while loading the font falls back to the default typeface
        return runCatching {
            // A missing context becomes an exception, so it takes the same fallback path.
            val context = IconContextHolder.applicationContext
                ?: throw RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.")
            ResourcesCompat.getFont(context, fontRes)
        }.getOrNull() ?: Typeface.DEFAULT
    }
    override val characters: Map<String, Char> get() = characterMap
    override val mappingPrefix: String get() = "pay"
    override val fontName: String get() = "Acme IconFont"
    override val version: String get() = "1.0.0.6"
    override val iconCount: Int get() = characters.size
    override val author: String get() = "Acme"
    override val url: String get() = ""
    override val description: String get() = "Acme icon collection"
    override val license: String get() = ""
    override val licenseUrl: String get() = ""

    /**
     * valueOf throws IllegalArgumentException for a key that names no enum constant.
     */
    override fun getIcon(key: String): IIcon = IconResources.valueOf(key)
    /**
     * A fresh list on every read, so callers may change it without touching characters.
     */
    override val icons: List<String>
        get() = LinkedList<String>().also { list ->
            list.addAll(characters.keys)
        }
}
