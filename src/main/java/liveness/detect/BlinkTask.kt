/*
 * Reports a blink when either eye's open probability falls below a threshold parsed from a string,
 * defaulting to 0.5. It records the check on the launcher's tracker and logs each frame, and it
 * keeps no state between frames.
 */
package liveness.detect

import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import com.google.mlkit.vision.face.Face
import com.jalrevo.lib.liveness.task.IDetectionTask

class BlinkTask (threshold: String) : IDetectionTask {
    private val eyeOpenThreshold: Float =
        try {
            threshold.toFloat()
        } catch (e: NumberFormatException) {
            0.5f // Default value
        }
    override fun process(face: Face): Boolean {
        LivenessLauncher.reasonTrack.blink()
        val leftEyeOpenProb = face.leftEyeOpenProbability
        val rightEyeOpenProb = face.rightEyeOpenProbability
        LivenessLogger.logDebug("leftEyeOpenProb: $leftEyeOpenProb, rightEyeOpenProb: $rightEyeOpenProb")
        // Both probabilities must be present, so a frame with either one missing counts as no
        // blink. With threshold "0.4", left 0.3 and right 0.9 give true.
        val isBlink = leftEyeOpenProb != null && rightEyeOpenProb != null &&
                (leftEyeOpenProb < eyeOpenThreshold || rightEyeOpenProb < eyeOpenThreshold)
        LivenessLogger.logDebug("isBlink: $isBlink")
        return isBlink
    }

    override fun start() {
    }
}
