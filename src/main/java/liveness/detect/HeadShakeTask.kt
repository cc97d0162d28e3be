/*
 * Detects a head shake from yaw across successive face frames, in the same way as the pitch-based
 * nod check. Angles beyond the first threshold are recorded, and only the newest ten are kept. A
 * shake is reported when the first kept angle minus the last exceeds the second threshold. The
 * history persists between calls, so start must run before each new attempt.
 */
package liveness.detect

import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import com.google.mlkit.vision.face.Face
import com.jalrevo.lib.liveness.task.IDetectionTask
import kotlin.math.abs

class HeadShakeTask (private val thresholds: String): IDetectionTask{
    private val recentAngles = mutableListOf<Float>()
    companion object {
        // [minimum |angle| to record, minimum swing between first and last recorded angle]
        private val defaultThresholds = listOf(10f, 14f)
    }
    private fun parseThresholds(): FloatArray {
        val split = thresholds.split(",")
        if( split.isEmpty()|| split.size != defaultThresholds.size){
            return defaultThresholds.toFloatArray()
        }
        return split
            .mapIndexed { index, s ->
                try {
                    s.toFloat()
                } catch (e: NumberFormatException) {
                    defaultThresholds[index]
                }
            }.toFloatArray()
    }

    override fun process(face: Face): Boolean {
        LivenessLauncher.reasonTrack.headShake()
        val rotY = face.headEulerAngleY
        LivenessLogger.logDebug("rotY: $rotY")
        // With the defaults [10, 14], a yaw of 8 is ignored while 12 is recorded.
        if (abs(rotY) > parseThresholds()[0]) {
            recentAngles.add(rotY)
        }
        // Dropping the oldest entry keeps the window at ten, so the first entry, and with it the
        // range, moves forward over time.
        if (recentAngles.size > 10) {
            recentAngles.removeAt(0)
        }
        // For example, recorded angles 12 then -5 give a range of 17, which passes. Fewer than two
        // recorded angles never pass.
        val isShake = if (recentAngles.size >= 2) {
            val shakeRange = (recentAngles.firstOrNull() ?: 0f) - (recentAngles.lastOrNull() ?: 0f)
            LivenessLogger.logDebug("shakeRange: $shakeRange")
            shakeRange > parseThresholds()[1]
        } else false
        LivenessLogger.logDebug("isShake: $isShake")
        return isShake
    }

    override fun start() {
        recentAngles.clear()
    }
}
