package liveness.detect

import app.drawee.AppUtils2
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceLandmark
import com.jalrevo.lib.liveness.task.IDetectionTask
import kotlin.math.sqrt

/**
 * Decides whether the mouth is open using three mouth landmarks, and only while the head pose is
 * within the shared threshold. It divides the distance from the bottom-of-mouth point to the
 * segment between the mouth corners by the corner-to-corner width. That ratio is compared with a
 * threshold parsed from a string, with 0.3 used when parsing fails.
 */
class MouthOpenTask(threshold: String) : IDetectionTask {
    companion object {
        private const val MOUTH_OPEN_RATIO_THRESHOLD = 0.3f
    }
    private val mouthRatioThreshold: Float =
        try {
            threshold.toFloat()
        } catch (e: NumberFormatException) {
            MOUTH_OPEN_RATIO_THRESHOLD // Default value
        }
    override fun process(face: Face): Boolean {
        LivenessLauncher.reasonTrack.mouthOpen()
        // A head pose outside the threshold, or any missing landmark, fails the frame instead of
        // producing a ratio.
        if (!AppUtils2.isHeadPoseWithinThreshold(face)) return false
        // Retrieve mouth keypoints
        val bottomMouth = face.getLandmark(FaceLandmark.MOUTH_BOTTOM)?.position
            ?: return false
        val leftMouth = face.getLandmark(FaceLandmark.MOUTH_LEFT)?.position
            ?: return false
        val rightMouth = face.getLandmark(FaceLandmark.MOUTH_RIGHT)?.position
            ?: return false
        val widthX = leftMouth.x - rightMouth.x
        val widthY = leftMouth.y - rightMouth.y
        val mouthWidth = sqrt(widthY * widthY + widthX * widthX)

        // Distance from the bottom of the mouth to the left-right mouth segment
        val px = bottomMouth.x
        val py = bottomMouth.y
        var projX = px
        var projY = py
        val x1 = leftMouth.x
        val y1 = leftMouth.y
        val x2 = rightMouth.x
        val y2 = rightMouth.y
        val apx = px - x1
        val apy = py - y1
        val abx = x2 - x1
        val aby = y2 - y1
        val abDot = abx * abx + aby * aby
        // t is where the bottom point projects along the corner segment, expressed as a fraction
        // of its length. Values below 0 or above 1 are clamped to the nearer corner, and
        // coincident corners fall back to the left corner.
        val t = (apx * abx + apy * aby) / abDot
        if (t < 0f || (x1 == x2 && y1 == y2)) {
            projX = x1
            projY = y1
        } else if (t > 1f) {
            projX = x2
            projY = y2
        } else {
            projX = x1 + t * abx
            projY = y1 + t * aby
        }
        val distX = px - projX
        val distY = py - projY
        val distToLeft = sqrt(distY * distY + distX * distX)
        // For example, corners at (0,0) and (40,0) with the bottom at (20,16) give t = 0.5 and a
        // distance of 16. Over a width of 40, that is a ratio of 0.4, which counts as open under
        // the default 0.3.
        val mouthRatio = distToLeft/ mouthWidth
        LivenessLogger.logDebug("mouth ratio: $mouthRatio")
        return mouthRatio > mouthRatioThreshold
    }

    override fun start() {
    }
}
