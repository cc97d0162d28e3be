package gallery

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Copies a file into the device's shared pictures, under Pictures/<folderName>.
 */
object GallerySaver {

    /**
     * Returns the new media entry, or null when the file is missing or the copy fails (the
     * half-made entry is then removed). The MIME type comes from the file's own extension,
     * image/jpeg when it has none that is known.
     */
    @JvmStatic
    fun insertFile(file: File, context: Context, displayName: String, folderName: String): Uri? {
        if (!file.exists()) {
            return null
        }
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT)) ?: "image/jpeg"
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            values.put(MediaStore.MediaColumns.DATA, File(dir, displayName).absolutePath)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            val out = resolver.openOutputStream(uri)
            if (out == null) {
                resolver.delete(uri, null, null)
                return null
            }
            out.use { stream -> file.inputStream().use { it.copyTo(stream) } }
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            return null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val done = ContentValues()
            done.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, done, null, null)
        }
        return uri
    }
}
