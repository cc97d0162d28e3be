/*
 * Reads which video qualities the front camera supports and appends one capability entry to the
 * activity's list. If that camera is absent nothing is added; if binding or the query throws, the
 * error is only logged.
 */
package app.liveness.video

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.QualitySelector
import androidx.concurrent.futures.await

import com.jalrevo.lib.liveness.video.VideoActivity

import app.liveness2.LivenessLogger

class CameraSetup(private val activity: VideoActivity) {

    suspend fun setup() {
        val cameraProvider = ProcessCameraProvider.getInstance(activity).await()
        // Clears earlier bindings so the bind below starts from a provider with no use cases from
        // a previous setup.
        cameraProvider.unbindAll()
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        try {
            if (cameraProvider.hasCamera(cameraSelector)) {
                val cameraInfo = cameraProvider.bindToLifecycle(activity, cameraSelector).getCameraInfo()
                val qualities = QualitySelector.getSupportedQualities(cameraInfo)
                val capability = CameraCapability(cameraSelector, qualities)
                val cameraCapabilities = activity.cameraCapabilities
                cameraCapabilities.add(capability)
            }
        } catch (e: Exception) {
            val updatedLevel = LivenessLogger.VERBOSITY
            LivenessLogger.logInfo("Camera Face $cameraSelector is not supported")
        }
    }
}
