/*
 * Runs ML Kit face detection on CameraX frames for the SelfieViewModel and measures how long
 * capture has been running. Once viewModel.ready is set, each frame passes its elapsed time, the
 * proxy and the InputImage to a LivenessFrameHandler through MultiTypeListener. Failures return to
 * onFailure on this object.
 */
package app.liveness3

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.common.InputImage
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.LivenessErrorCode
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import app.liveness.video.ImageCloseListener
import app.liveness.video.LivenessFrameHandler
import app.ui.listeners.MultiTypeListener
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModel
import kotlinx.coroutines.flow.update

class SelfieImageAnalyzer(private val viewModel: SelfieViewModel) : ImageAnalysis.Analyzer,
    OnFailureListener {
    /**
     * Only processingState changes to Error here; no flash field is touched.
     */
    override fun onFailure(e: Exception) {
        LivenessLogger.logInfo("Error detecting faces")
        LivenessLauncher.reasonTrack.detectError()
        val code = LivenessErrorCode.AnalyzeImageError
        val error = LiveIDResult.Error(
            throwable = LiveIDException(
                code = code.code, msg = code.msg
            )
        )
        viewModel.result = error
        viewModel.uiState.update {
            it.copy(
                processingState = CaptureResultCode.Error
            )
        }
    }

    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (viewModel.ready && image != null) {
            // A startTimeMillis below 1 counts as unset, so the clock starts on the first ready
            // frame. For example, a frame arriving 1500 ms after that one gets elapsedTimeMillis
            // 1500.
            if (viewModel.startTimeMillis < 1L) viewModel.startTimeMillis =
                System.currentTimeMillis()
            val elapsedTimeMillis = System.currentTimeMillis() - viewModel.startTimeMillis
            val rotation = imageProxy.imageInfo.rotationDegrees
            val inputImage = InputImage.fromMediaImage(image, rotation)
            val detector = viewModel.detector
            // The proxy stays open while detection runs and is handed to the completion listener.
            // Frames that are not ready, or have no image, are closed straight away so the camera
            // keeps delivering.
            detector.process(inputImage).addOnSuccessListener(
                MultiTypeListener(
                    LivenessFrameHandler(viewModel, elapsedTimeMillis, imageProxy, inputImage, 1),
                    2
                )
            ).addOnFailureListener(this).addOnCompleteListener(
                ImageCloseListener(imageProxy, 2)
            )
        } else imageProxy.close()
    }
}
