/*
 * Detects a head nod from the pitch angle across successive face frames. Each process call records
 * the angle when its magnitude passes the first threshold and keeps only the newest ten. It
 * reports a nod once the first kept angle exceeds the last by more than the second threshold. The
 * history lives in the instance, so start clears it for each new attempt.
 */
package liveness.detect

import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import com.google.mlkit.vision.face.Face
import com.jalrevo.lib.liveness.task.IDetectionTask
import kotlin.math.abs

class HeadNodTask (private val thresholds:String) : IDetectionTask {
    companion object {
        // [minimum |angle| to record, minimum swing between first and last recorded angle]
        private val defaultThresholds = listOf(3.0f, 6.0f)
    }
    private val recentAngles = mutableListOf<Float>()

    /**
     * Expects exactly two comma-separated numbers, and any other count yields the defaults. An
     * unparsable entry falls back only to its own default, so "abc,8" gives [3, 8].
     */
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
        LivenessLauncher.reasonTrack.headNod()
        val rotX = face.headEulerAngleX
        LivenessLogger.logDebug("rotX: $rotX")
        if (abs(rotX) > parseThresholds()[0]) {
            recentAngles.add(rotX)
        }
        if (recentAngles.size > 10) {
            recentAngles.removeAt(0)
        }

        // The difference is signed. Angles 5 then -4 give 9, a nod under the default 6, while -4
        // then 5 give -9 and fail.
        val isNod = if(recentAngles.size >=2) {
            (recentAngles.firstOrNull() ?: 0f) - (recentAngles.lastOrNull() ?: 0f)  > parseThresholds()[1]
        } else false
        LivenessLogger.logDebug("isNod: $isNod")
        return isNod
    }
       override fun start() {
           recentAngles.clear()
       }
}
