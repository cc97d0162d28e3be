/*
 * Downloads an image by URL with Glide into a file, copies it into the device gallery with
 * GallerySaver, and then offers it in a share dialog; a second entry point copies a local file by
 * path without any download. The caller's showLoadingDialogInterface frames the async request:
 * showDialog(true) before loading, showDialog(false) on either outcome, and completed() once the
 * flow ends.
 */
package com.galviza.jalrevo.core.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import gallery.GallerySaver

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galviza.jalrevo.core.dialog.ShareImgDialog

import java.io.File

/**
 * Saves remote or local images into the device gallery under the "jalreVo" folder name.
 */
object MediaStoreHelper {

    interface showLoadingDialogInterface {
        fun showDialog(show: Boolean)
        fun completed()
    }

    @JvmStatic
    fun shareImage(context: Context, url: String, text: String, callback: showLoadingDialogInterface) {
        callback.showDialog(true)
        Glide.with(context).asFile().load(url).listener(object : RequestListener<File> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                callback.showDialog(false)
                // On failure no dialog is shown and completed() comes at once; returning false
                // leaves Glide to run its usual failure handling.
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
                val fi = resource
                var uri: Uri? = null
                if (fi != null) {
                    // The current millis are appended to the file name, so repeated shares of the
                    // same image get distinct names, e.g. "img.jpg" becomes "img.jpg" followed by
                    // the millis digits.
                    uri = GallerySaver.insertFile(fi, context, fi.name.toString() + System.currentTimeMillis(), "jalreVo")
                }
                // The dialog needs an Activity, so runOnUiThread posts it to the main thread; any
                // other Context skips sharing and just completes.
                if (context is Activity) {
                    context.runOnUiThread {
                        val dialog = ShareImgDialog(context)
                        // For an Activity, completed() comes only when the user closes the dialog.
                        dialog.setOnDismissListener { callback.completed() }
                        dialog.setShareUrl(uri)
                        dialog.setShareText(text)
                        dialog.show()
                    }
                } else {
                    callback.completed()
                }
                // Runs right after posting, so the loader is hidden before the dialog may appear.
                callback.showDialog(false)
                return false
            }
        }).submit()
    }

    @JvmStatic
    fun saveToGallery(context: Context, path: String?) {
        // A null or empty path saves nothing and returns silently.
        if (path == null || TextUtils.isEmpty(path)) {
            return
        }
        val file = File(path)
        GallerySaver.insertFile(file, context, file.name, "jalreVo")
    }
}
