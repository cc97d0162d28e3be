/*
 * Pairs a camera selector with the video qualities that camera reports as supported.
 */
package app.liveness.video

import androidx.camera.core.CameraSelector
import androidx.camera.video.Quality

data class CameraCapability(
    @JvmField
    val camSelector: CameraSelector,
    @JvmField
    val qualities: List<Quality>
)
