package common

import android.content.Context
import java.io.File
import java.security.MessageDigest

/**
 * Strings kept in the app's cache folder, one file a key. The first line of a file is the time (ms) after which
 * the value is stale, 0 for never; a stale value reads as null and its file is removed.
 */
class DiskCache private constructor(private val dir: File) {

    fun put(key: String?, value: String?, saveTimeSeconds: Int) {
        if (key == null) return
        val file = fileOf(key)
        if (value == null) {
            file.delete()
            return
        }
        val expiresAt = if (saveTimeSeconds > 0) System.currentTimeMillis() + saveTimeSeconds * 1000L else 0L
        dir.mkdirs()
        file.writeText("$expiresAt\n$value")
    }

    fun getAsString(key: String?): String? {
        if (key == null) return null
        val file = fileOf(key)
        if (!file.exists()) return null
        val text = runCatching { file.readText() }.getOrNull() ?: return null
        val lineEnd = text.indexOf('\n')
        val expiresAt = if (lineEnd > 0) text.substring(0, lineEnd).toLongOrNull() else null
        if (expiresAt == null || (expiresAt != 0L && System.currentTimeMillis() > expiresAt)) {
            file.delete()
            return null
        }
        return text.substring(lineEnd + 1)
    }

    private fun fileOf(key: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    companion object {
        @JvmStatic
        fun with(context: Context): DiskCache = DiskCache(File(context.cacheDir, "DiskCache"))
    }
}
