/*
 * One listener class serves several selfie-screen buttons, chosen by kind. Kind 0 and any unknown
 * kind start the timeout timer, 1 finishes the activity, and 2 asks to quit. Kind 3 shows a
 * processing dialog, picks an output file, cancels the timeout and takes the photo. It then
 * reports the click to the configured monitor.
 */
package app.liveness3

import android.view.View
import androidx.core.content.ContextCompat
import app.drawable.DrawableUtils
import app.liveness.ui.LivenessLauncher
import app.network2.FaceCaptureEvents
import callbacks.ResultCallback2
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity.TakePhotoCallback

class SelfieClickListener(
    val activity: SelfieCaptureActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            when (kind) {
                0 -> startTimeoutTimer()
                1 -> finish()
                2 -> showQuitDialog()
                3 -> {
                    showProcessingDialog()
                    val outputFile =
                        if (2 == fileType)
                            DrawableUtils.newOutputFile()
                        else
                            DrawableUtils.newNamedOutputFile("selfie")
                    val callback = ResultCallback2(6, this, outputFile)
                    // The timeout is cancelled before capture starts, so a pending timeout cannot
                    // fire while the photo is being taken.
                    timeoutTimer?.cancel()
                    // If cameraController is null, no picture is taken, but the monitor report
                    // below still runs.
                    cameraController
                        ?.takePicture(
                            ContextCompat.getMainExecutor(this),
                            TakePhotoCallback(this, outputFile, callback)
                        )
                    // Missing values are replaced before reporting: scene becomes -1 when
                    // lastScene is null, and uuid becomes an empty string when sessionUuid is
                    // null.
                    LivenessLauncher.livenessConfig?.monitor?.report(
                        FaceCaptureEvents.clickTakePhoto.value,
                        mapOf(
                            "event_desc" to FaceCaptureEvents.clickTakePhoto.desc,
                            "scene" to (LivenessLauncher.lastScene?.toInt() ?: -1),
                            "transactionId" to transactionId,
                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                        )
                    )
                }
                else -> startTimeoutTimer()
            }
        }
    }
}
