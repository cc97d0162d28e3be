/*
 * Receives compression callbacks for a picked or recorded video and ends the bridge call. A
 * compressed path starts an upload on the activity's lifecycle scope using the IO dispatcher. A
 * null path or a failure fails the bridge, and a cancellation cancels it. Start and progress
 * events are ignored.
 */
package app.video

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCompressionListener(private val bridge: VideoUploadBridge, private val param: VideoUploadBridge.VideoUploadParam?) : CompressionListener {
    override fun onStart(index: Int) {

    }

    override fun onSuccess(index: Int, size: Long, path: String?) {
        if (path == null) {
            bridge.fail(Throwable("compress fail"))
            return
        }
        bridge.activity?.let {
            // The upload needs param.private. Without it, or when the activity is not an
            // AppCompatActivity, the bridge completes with null instead.
            param?.private?.let { privater ->
                (it as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                    bridge.uploadVideo(it, path, privater)
                }?: bridge.complete(null)
            }?:kotlin.run {
                bridge.complete(null)
            }
        }
    }

    override fun onFailure(index: Int, failureMessage: String) {
        Log.wtf("failureMessage", failureMessage)
        bridge.fail(Throwable(failureMessage))
    }

    override fun onProgress(index: Int, percent: Float) {

    }

    override fun onCancelled(index: Int) {
        Log.wtf("TAG", "compression has been cancelled")
        // Cancellation goes through BaseBridge rather than fail, so it is not reported as an
        // error.
        BaseBridge.cancel(bridge)
    }
}
