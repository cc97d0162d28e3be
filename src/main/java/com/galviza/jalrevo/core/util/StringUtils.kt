package com.galviza.jalrevo.core.util

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.util.ImageUtils
import java.io.File
import java.lang.ref.WeakReference

object StringUtils {

    /**
     * Saves a picture of [view] (a scroll view with all its content) as the receipt file [name]
     * and hands the file to [callback] on the main thread. Nothing is handed on when the view is
     * gone or the picture cannot be saved.
     */
    @JvmStatic
    fun convertViewToFile(view: View?, name: String, callback: CompleteCallback<File>?) {
        view ?: return
        val viewRef = WeakReference(view)
        view.post {
            val target = viewRef.get() ?: return@post
            val dir = File(Utils.getApp().cacheDir, "receipt")
            val file = File(dir, if (name.contains('.')) name else "$name.jpg")
            val saved = ImageUtils.saveViewsAsImage(file, 0, 0, WeakReference(target)) ?: return@post
            ThreadUtils.runOnUiThread { callback?.onComplete(saved) }
        }
    }
}
