package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares text or a file through the system share sheet.
 */
object ShareUtils {

    @JvmStatic
    fun shareText(context: Context?, text: String?) {
        shareText(context, null, text)
    }

    /**
     * [title] heads the share sheet; a null title leaves the system's own.
     */
    @JvmStatic
    fun shareText(context: Context?, title: String?, text: String?) {
        if (context == null) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        start(context, Intent.createChooser(intent, title))
    }

    /**
     * [uri] must be a content URI (FileProvider); the receiving app gets read access to it.
     */
    @JvmStatic
    fun shareFile(context: Context?, uri: Uri?) {
        if (context == null || uri == null) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = context.contentResolver.getType(uri) ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        start(context, Intent.createChooser(intent, null))
    }

    private fun start(context: Context, intent: Intent) {
        // Outside an activity the share sheet needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
