package com.jalrevo.lib.liveness.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.CoroutineErrorHandler
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.SelfieUiState
import app.liveness.ui.LivenessLauncher
import app.liveness.video.SurfaceDrawer
import app.liveness.video.VideoErrorHandler
import app.liveness.video.uploadAndCheckCoroutine
import app.liveness.voice.MediaPlayerHolder
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.jalrevo.lib.liveness.result.LiveIDResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * State of the video liveness screen: the frames collected while recording, the selfie taken at
 * the end, the encoder that records the square stage and the result of the server check.
 */
class VideoViewModel() : ViewModel() {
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

    /** Where the selfie and frames are uploaded (the screen's "KEY_UPLOAD_URL" extra). */
    var uploadUrl: String = ""

    /** The upload mode (the screen's "KEY_FILE_TYPE" extra): 1 sends the frames with the selfie. */
    var fileType: Int = 1

    /**
     * Made by the default view model factory, which hands over the screen's intent extras; the
     * upload address and mode are taken from them.
     */
    constructor(savedStateHandle: SavedStateHandle) : this() {
        uploadUrl = savedStateHandle.get<String>("KEY_UPLOAD_URL") ?: ""
        fileType = savedStateHandle.get<Int>("KEY_FILE_TYPE") ?: 1
    }

    /** The screen's voice prompt player, when it has one. */
    var ttsPlayer: MediaPlayerHolder? = null

    /**
     * True once the check has ended and the voice prompts were stopped for good; a screen that
     * only pauses them (for a dialog) leaves it false.
     */
    var isTtsStop = false

    /** The user's choice in the screen's dialogs ([VerifyState.RETRY] or [VerifyState.QUIT]) until acted on. */
    private val userChoice = MutableStateFlow(VerifyState.NONE)

    /** The running upload and check, if any. */
    private var checkJob: Job? = null

    /**
     * The capture as [VideoActivityV2] shows it. The state before the first analysed frame starts
     * the recording; a selfie ready to confirm starts the upload and check, as the other video
     * screen does.
     */
    val verifyState: Flow<VerifyState> = combine(uiState, userChoice) { state, choice ->
        toVerifyState(state, choice)
    }.distinctUntilChanged()

    private fun toVerifyState(state: SelfieUiState, choice: Int): VerifyState {
        if (choice != VerifyState.NONE) {
            return VerifyState(errorCode = choice)
        }
        val processing = state.processingState
        if (processing != null) {
            return VerifyState(errorCode = VerifyState.codeOf(processing))
        }
        val selfie = state.selfieToConfirm
        if (selfie != null) {
            startCheck(selfie)
            return VerifyState(errorCode = VerifyState.PROCESSING)
        }
        val tips = VerifyTips.of(state.directive)
        // Only the untouched state of an attempt (no frame analysed yet) starts the recording.
        val isStart = state == SelfieUiState()
        return VerifyState(isStartRecording = isStart, tips = tips, progress = state.progress)
    }

    /** Uploads the selfie and the frames and checks them; the outcome lands in [uiState] and [result]. */
    private fun startCheck(selfie: File) {
        uiState.update { it.copy(processingState = CaptureResultCode.InProgress) }
        val token = transactionId ?: ""
        checkJob = viewModelScope.launch(CoroutineErrorHandler(VideoErrorHandler(this, 1))) {
            uploadAndCheckCoroutine(this, fileType, capturedFiles, selfie, uploadUrl, this@VideoViewModel, token, 0)
        }
    }

    /** The quit dialog's retry: a new attempt. */
    fun onQuitPositiveButtonClick() {
        userChoice.value = VerifyState.RETRY
    }

    /** The quit dialog's quit: the user leaves the check. */
    fun onQuitNegativeButtonClick() {
        userChoice.value = VerifyState.QUIT
    }

    /** The time-out dialog's retry: a new attempt. */
    fun onRetryClick() {
        userChoice.value = VerifyState.RETRY
    }

    /** The check is over for this screen: the voice prompts stop and [action] acts on this view model. */
    fun handleProcessingResult(action: (VideoViewModel) -> Unit) {
        isTtsStop = true
        ttsPlayer?.stop()
        action(this)
    }

    /** Drops what the last attempt collected, so the next one starts from the first instruction. */
    fun restartVerify() {
        checkJob?.cancel()
        checkJob = null
        capturedFiles.forEach { it.delete() }
        capturedFiles.clear()
        selfieFile?.delete()
        selfieFile = null
        result = null
        startTimeMs = 0
        lastFrameMillis = 0
        squareStage = false
        squareFrameCount = 0
        finalCapture = null
        videoRecordFailed = null
        recording = true
        isTtsStop = false
        userChoice.value = VerifyState.NONE
        uiState.value = SelfieUiState()
    }

    override fun onCleared() {
        if (faceDetector.isInitialized()) faceDetector.value.close()
        super.onCleared()
    }
}
