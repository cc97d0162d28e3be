/*
 * Passes once a face has been held with eyes open for 1.5 seconds after start, so start must be
 * called first because elapsed time is measured from it. A frame with either eye below the
 * threshold fails outright. The configured facing mode decides the pose check: mode 2 always
 * checks it, mode 3 checks it only for the first two seconds, and any other value or a missing
 * config skips it.
 */
package liveness.detect

import app.drawee.AppUtils2
import app.liveness.ui.LivenessLauncher
import com.jalrevo.lib.liveness.task.IDetectionTask
import com.google.mlkit.vision.face.Face

class HoldOnTask : IDetectionTask {
    companion object {
        // After this time in mode "3" the facing check is skipped
        private const val HOLD_ON_TIMEOUT = 2000L
    }
    private var startTime = 0L
    private val eyeOpenThreshold = LivenessLauncher.livenessConfig?.blinkScore?:0.5f
    override fun process(face: Face): Boolean {
        LivenessLauncher.reasonTrack.holdOn()
        val leftEyeOpenProb = face.leftEyeOpenProbability
        val rightEyeOpenProb = face.rightEyeOpenProbability

        // If either probability is missing, this test is not applied and the frame is not failed
        // here.
        if (leftEyeOpenProb != null && rightEyeOpenProb != null &&
            (leftEyeOpenProb < eyeOpenThreshold || rightEyeOpenProb < eyeOpenThreshold)
        ) {
            return false
        }
        val detectPos = LivenessLauncher.livenessConfig?.extendFeature?.holdOnFacingDetect
        val isHoldDetectPass = detectPos?.let {
            when(it){
                "1" -> true
                "2" -> AppUtils2.isHeadPoseWithinThreshold(face)
                "3" -> if (System.currentTimeMillis() - startTime < HOLD_ON_TIMEOUT) {
                    AppUtils2.isHeadPoseWithinThreshold(face)
                } else {
                    LivenessLauncher.reasonTrack.holdOnTimeOut(1)
                    true
                }
                else -> true
            }
        }?:true
        if(!isHoldDetectPass) return false
        return System.currentTimeMillis() - startTime >= 1500
    }

    override fun start() {
        startTime = System.currentTimeMillis() // Initialize the start time when the task begins
    }
}
