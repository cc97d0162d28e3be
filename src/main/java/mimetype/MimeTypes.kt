package mimetype

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * Utilities to extract mimetypes.
 */
object MimeTypes {
    /**
     * Fallback mimetype mapping for extra file extensions.
     */
    private val MIME_TYPES = mapOf(
        // Matroska
        "mkv" to "video/x-matroska",
        // GLB
        "glb" to "model/gltf-binary"
    )

    /**
     * Fetch Mime Type from a file path.
     *
     * @param path path of the file whose mime type needs to be found.
     * @return the file mime type if found, null otherwise.
     */
    fun getMimeType(path: String): String? {
        // "clip.MKV" gives "mkv"; no dot or a trailing dot ("file.") returns null.
        val lastDot = path.lastIndexOf('.')
        val extension = if (lastDot >= 0 && lastDot != path.length - 1) {
            path.substring(lastDot + 1)
        } else { null } ?: return null

        // Locale.US keeps lowercasing independent of the device locale.
        val normalizedExtension = extension.lowercase(Locale.US)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(normalizedExtension)

        // The local table is used only when both lookups return null, so it never overrides them.
        return mimeType ?: MIME_TYPES[normalizedExtension]
    }
}
