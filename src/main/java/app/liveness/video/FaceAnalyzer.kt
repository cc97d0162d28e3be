/*
 * Feeds camera frames to the view model's face detector while recording and turns detector
 * failures into an error result. Each frame goes to a LivenessFrameHandler along with the time
 * since the first analyzed frame, and the frame is closed once detection completes, whether it
 * succeeded or failed.
 */
package app.liveness.video

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.common.InputImage
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.video.VideoViewModel

import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.LivenessErrorCode
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger

import kotlinx.coroutines.flow.update

class FaceAnalyzer(
    private val viewModel: VideoViewModel
) : ImageAnalysis.Analyzer, OnFailureListener {

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // Frames that arrive while not recording, or that carry no image, are closed at once so
        // the camera keeps delivering new ones.
        if (!viewModel.recording || mediaImage == null) {
            imageProxy.close()
            return
        }
        // A start time below 1 counts as unset, so the first analyzed frame fixes the zero point;
        // a frame 1500 ms later gets an elapsed time of 1500.
        if (viewModel.startTimeMs < 1) {
            viewModel.startTimeMs = System.currentTimeMillis()
        }
        val now = System.currentTimeMillis()
        val elapsedTime = now - viewModel.startTimeMs
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            imageProxy.imageInfo.rotationDegrees
        )
        val onFacesDetected = LivenessFrameHandler(viewModel, elapsedTime, imageProxy, inputImage, 0)
        viewModel.faceDetector.value.process(inputImage)
            .addOnSuccessListener { faces -> onFacesDetected.invoke(faces) }
            .addOnFailureListener(this)
            .addOnCompleteListener {
                imageProxy.close()
            }
    }

    /**
     * Records an AnalyzeImageError result and notes the error in the launcher's reason tracker
     * before switching the UI state.
     */
    override fun onFailure(exception: Exception) {
        LivenessLogger.logInfo("Error detecting faces")
        LivenessLauncher.reasonTrack.detectError()
        val code = LivenessErrorCode.AnalyzeImageError
        viewModel.result = LiveIDResult.Error(
            LiveIDException(code.code, code.message)
        )
        // Switch the UI state to the error status and clear the sixth state value
        viewModel.uiState.update { state ->
            state.copy(
                state.component1(),
                state.component2(),
                state.component3(),
                state.component4(),
                CaptureResultCode.Error,
                null,
                state.component7()
            )
        }
    }
}
