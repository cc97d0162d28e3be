/*
 * Runs ML Kit face detection on CameraX analysis frames for the FaceViewModel and turns detection
 * failures into an error result. Frames go to viewModel.detector only while viewModel.detecting is
 * set. On success a LivenessStepHandler, wrapped in MultiTypeListener, gets the frame. On failure
 * control comes back to onFailure on this same object, and an ImageCloseListener is attached for
 * completion.
 */
package app.liveness3

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.common.InputImage
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.LivenessErrorCode
import app.liveness.ui.LivenessLauncher
import app.liveness.ui.LivenessStepHandler
import app.liveness2.LivenessLogger
import app.liveness.video.ImageCloseListener
import app.ui.listeners.MultiTypeListener
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.viewmodel.FaceViewModel
import kotlinx.coroutines.flow.update

class FaceImageAnalyzer(private val viewModel: FaceViewModel) : ImageAnalysis.Analyzer,
    OnFailureListener {
    /**
     * Stores an AnalyzeImageError result on the view model and moves the UI to the Error state
     * with flash switched off.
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
                processingState = CaptureResultCode.Error,
                flash = false
            )
        }
    }

    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        // Frames that are skipped, or that carry no media image, are closed at once, since CameraX
        // does not deliver another frame until the current proxy is closed.
        if (viewModel.detecting && image != null) {
            val rotation = imageProxy.imageInfo.rotationDegrees
            val inputImage = InputImage.fromMediaImage(image, rotation)
            val detector = viewModel.detector
            // The proxy is not closed here, because detection runs asynchronously and the success
            // handler also receives it. It is handed to the completion listener instead.
            detector.process(inputImage).addOnSuccessListener(
                MultiTypeListener(LivenessStepHandler(viewModel, 1, imageProxy, inputImage), 1)
            ).addOnFailureListener(this).addOnCompleteListener(
                ImageCloseListener(imageProxy, 1)
            )
        } else imageProxy.close()
    }

}
