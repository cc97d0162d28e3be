package device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opening files with the apps of the device. */
object DeviceCommonUtils {

    /**
     * Shows the file behind [uri] (a FileProvider uri) in an app that views its type, granting it
     * read access; with no such app nothing opens.
     */
    @JvmStatic
    fun openFileUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, context.contentResolver.getType(uri) ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No viewer installed.
        }
    }
}
