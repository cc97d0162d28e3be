/*
 * Handles the result from the video picker or camera launcher. An OK result carrying a Uri is
 * compressed, and VideoCompressionListener finishes the bridge. A cancelled result cancels the
 * bridge, and any other result fails it with a message that depends on the mode. After every
 * result, the launcher that matches the mode is unregistered.
 */
package app.video

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.VideoResizer
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge
import kotlinx.coroutines.launch

class VideoResultCallback(private val bridge: VideoUploadBridge, private val activity: AppCompatActivity, private val param: VideoUploadBridge.VideoUploadParam, private val mode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // mode 0 picks a video file, any other mode records one
        var failMsg = if (mode == 0) "pick video file fail" else "record video fail"
        // An OK result without a data Uri fails the bridge with the same message.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                activity.lifecycleScope.launch {
                    val uriList: List<Uri> = listOf(it)
                    val context = activity.applicationContext
                    // The single Uri is compressed with its largest dimension limited to 1280. The
                    // output name is the Uri's last path segment, one name per input.
                    VideoCompressor.start(
                        context,
                        uriList,
                        AppSpecificStorageConfiguration(),
                        Configuration(VideoResizer.limitSize(1280.toDouble()), uriList.map { uri -> uri.pathSegments.last() }),
                        VideoCompressionListener(bridge, param)
                    )
                }
            } ?: bridge.fail(Throwable(failMsg))
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            BaseBridge.cancel(bridge)
        } else {
            bridge.fail(Throwable(failMsg))
        }
        // Mode 0 owns pickVideoLauncher, and every other mode owns videoCaptureLauncher.
        val iCertificateResultLauncher = if (mode == 0) {
            bridge.pickVideoLauncher
        } else {
            bridge.videoCaptureLauncher
        }
        // The launcher is unregistered on every outcome, even while compression is still running
        // in the coroutine.
        iCertificateResultLauncher?.unregister()
    }

}
