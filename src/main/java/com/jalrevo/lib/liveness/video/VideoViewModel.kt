package com.jalrevo.lib.liveness.video

import androidx.lifecycle.ViewModel
import app.liveness.selfie.SelfieUiState
import app.liveness.ui.LivenessLauncher
import app.liveness.video.SurfaceDrawer
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.jalrevo.lib.liveness.result.LiveIDResult
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * State of the video liveness screen: the frames collected while recording, the selfie taken at
 * the end, the encoder that records the square stage and the result of the server check.
 */
class VideoViewModel : ViewModel() {
    /** Liveness frames to collect; without a config one. */
    val livenessCount = LivenessLauncher.livenessConfig?.livenessPhotosNumber ?: 1
    /** Progress counts the selfie as one more step. */
    val totalLiveness = livenessCount + 1
    /** Frames the encoder takes in the square stage. */
    val MAX_SQUARE_FRAMES = LivenessLauncher.livenessConfig?.videoFrames ?: 9
    val timeoutMillis = LivenessLauncher.livenessConfig?.livenessTimeOut ?: 3_000L
    val eyeOpenThreshold: Float = LivenessLauncher.livenessConfig?.blinkScore ?: 0.5f
    val previewSize = LivenessLauncher.livenessConfig?.photoResolution

    val uiState = MutableStateFlow(SelfieUiState())

    var transactionId: String? = null
    var result: LiveIDResult<*>? = null
    var selfieFile: File? = null
    val capturedFiles = ArrayList<File>()

    var recording = true
    var startTimeMs: Long = 0
    var lastFrameMillis: Long = 0
    var squareStage = false
    var squareFrameCount = 0
    /** Null counts as false: the square stage ends only by its frame budget. */
    var finalCapture: Boolean? = null

    var surfaceDrawer: SurfaceDrawer? = null
    var videoRecordFailed: Boolean? = null

    val detectorOptions: FaceDetectorOptions = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .build()

    val faceDetector: Lazy<FaceDetector> = lazy { FaceDetection.getClient(detectorOptions) }
}
