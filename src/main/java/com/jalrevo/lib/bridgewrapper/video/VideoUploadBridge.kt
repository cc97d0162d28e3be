package com.jalrevo.lib.bridgewrapper.video

import activityresult.ActivityResultHelper
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import app.video.VideoResultCallback
import com.galviza.jalrevo.core.manager.FileUploadManager
import java.io.File

/**
 * Exposed to the bridge router under the "/video/upload" alias as an IBridge service.
 */
@Service(alias = ["/video/upload"], function = [IBridge::class])
class VideoUploadBridge : SyncBridge<VideoUploadBridge.VideoUploadParam>() {

    /**
     * Each launcher is registered again for every request on this bridge instance, so its callback
     * carries that request's parameters.
     */
    var videoCaptureLauncher: ActivityResultLauncher<Intent>? = null
    var pickVideoLauncher: ActivityResultLauncher<Intent>? = null

    @Keep
    data class VideoUploadParam(
        val type: Int?, // 0 - record with the camera, anything else - pick from the gallery
        val private: Boolean?
    )

    @Keep
    data class VideoUploadEntry(
        val videoUrl: String,
        val filePath: String? = null
    )

    override fun handle(
        param: VideoUploadParam?,
        callback: IBridgeCallback?
    ) {

        /**
         * Without an AppCompatActivity host, nothing is launched and no result is sent.
         */
        val activity = hostActivity as? AppCompatActivity ?: run {
            return
        }

        /**
         * A null type also takes the gallery branch, since it is not 0. A null param sends a null
         * result at once.
         */
        param?.let { p ->
            if (p.type != 0) {
                pickVideoLauncher = ActivityResultHelper.register(
                    activity,
                    ActivityResultContracts.StartActivityForResult(),
                    VideoResultCallback(this, activity, p, 0)
                )
                val intent = Intent().apply {
                    type = "video/*"
                    action = Intent.ACTION_PICK
                }
                pickVideoLauncher?.launch(intent)
            } else {
                videoCaptureLauncher = ActivityResultHelper.register(
                    activity,
                    ActivityResultContracts.StartActivityForResult(),
                    VideoResultCallback(this, activity, p, 1)
                )
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                videoCaptureLauncher?.launch(intent)
            }
            // Makes the let block non-null so that sendResult(null) runs only when param is null.
            Unit
        } ?: sendResult(null)
    }

    /**
     * Uploads the compressed video at path for the page in activity (a page already finishing asks
     * for nothing); the call ends with its URL and local path, or with the upload's failure. Videos
     * take the upload's longer transfer time.
     */
    fun uploadVideo(activity: Activity, path: String, isPrivate: Boolean) {
        if (activity.isFinishing) {
            return
        }
        try {
            FileUploadManager.getInstance().uploadFile(File(path), isPrivate, object : FileUploadManager.UploadListener {
                override fun onStartSync(url: String?, file: File?) {}

                override fun onProgressChanged(current: Long, total: Long) {}

                override fun onComplete(url: String?, file: File?) {
                    complete(VideoUploadEntry(url ?: "", file?.absolutePath ?: path))
                }

                override fun onError(e: Exception?) {
                    fail(e ?: Throwable("upload video fail"))
                }
            }, true)
        } catch (e: Exception) {
            fail(e)
        }
    }

    /** Ends the call with the uploaded video, or with null when there is none. */
    fun complete(entry: VideoUploadEntry?) {
        sendResult(entry)
    }
}
