package com.appsflyer.internal

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.dom.ApiResponseCallback
import app.util.AppCommonUtils
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity
import java.io.File

/**
 * Off the main thread: [kind] 3 writes an AI result page's loaded picture to the cache as a JPEG,
 * keeps its content Uri on the page (so later shares reuse it) and hands the Uri to [callback] on
 * the main thread.
 */
class SavePictureTask(
    private val activity: AIGeneratePictureResultActivity,
    private val bitmap: Bitmap?,
    private val callback: (Uri?) -> Unit,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val file = File(activity.cacheDir, "ai_picture/" + (activity.imageDetail?.id ?: System.currentTimeMillis()) + ".jpg")
                ApiResponseCallback.saveBitmap(file.absolutePath, bitmap)
                val uri = if (file.exists()) {
                    FileProvider.getUriForFile(activity, AppCommonUtils.getFileProviderAuthority(activity), file)
                } else {
                    null
                }
                activity.runOnUiThread {
                    activity.imageUri = uri
                    callback(uri)
                }
            }
            else -> throw IllegalArgumentException("No task for kind $kind")
        }
    }
}
