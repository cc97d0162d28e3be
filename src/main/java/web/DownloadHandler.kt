package web

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.webkit.DownloadListener
import android.webkit.URLUtil
import com.galviza.jalrevo.core.base.BaseApplication
import logging.Logger2

/**
 * A web page's download, saved locally by the system DownloadManager into the app's own Downloads
 * folder (no storage permission needed), with a notification when it completes. [kind] 1 is the
 * chat page's.
 */
class DownloadHandler(@JvmField val kind: Int) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        try {
            val context = BaseApplication.getContext()
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val request = DownloadManager.Request(Uri.parse(url))
            if (!TextUtils.isEmpty(mimetype)) {
                request.setMimeType(mimetype)
            }
            if (!TextUtils.isEmpty(userAgent)) {
                request.addRequestHeader("User-Agent", userAgent)
            }
            request.setTitle(fileName)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            manager?.enqueue(request)
        } catch (e: Exception) {
            Logger2.e("DownloadHandler", e)
        }
    }
}
