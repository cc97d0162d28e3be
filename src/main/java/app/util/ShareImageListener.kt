/*
 * Ends a share flow once Glide has finished loading a file: the callback's loading dialog is
 * hidden after both success and failure. completed is called right away on failure, and on success
 * either when the share dialog is dismissed or at once. Both methods return false, which lets
 * Glide go on to notify its target as usual.
 */
package app.util

import android.app.Activity
import android.content.Context
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galviza.jalrevo.core.dialog.ShareImgDialog
import com.galviza.jalrevo.core.util.MediaStoreHelper
import fileshare.FileProviderUtil
import java.io.File

class ShareImageListener(
    val callback: MediaStoreHelper.showLoadingDialogInterface,
    val context: Context,
    val shareText: String
) :
    RequestListener<File> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        callback.showDialog(false)
        callback.completed()
        return false
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        var imagePrivateUrl = FileProviderUtil.getShareUri(
            context, resource.name + System.currentTimeMillis(), resource,
            "jalreVo"
        )
        // A dialog needs an Activity context. With one, completed waits until the share dialog is
        // dismissed; without one it is called at once.
        if (context is Activity) {
            val dig = ShareImgDialog(context)
            dig.setOnDismissListener { dialog ->
                this@ShareImageListener.callback.completed()
            }
            dig.setShareUrl(imagePrivateUrl)
            dig.setShareText(shareText)
            dig.show()
        } else {
            callback.completed()
        }
        callback.showDialog(false)
        return false
    }
}
