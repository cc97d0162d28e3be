/*
 * Holds config-derived limits and thresholds, the UI state and the upload step for a single selfie
 * check. prepareUpload chooses which image to send. startUpload marks the state as in progress and
 * runs selfieCheckCoroutine in viewModelScope, and an error from that coroutine clears the
 * processing state. The face detector is built on first use and closed in onCleared. reset clears
 * the timer, the ready flag and the processing state between attempts.
 */
package com.jalrevo.lib.liveness.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.jalrevo.lib.liveness.result.LiveIDResult
import app.error.CoroutineErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.liveness.ui.LivenessLauncher
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.selfieCheckCoroutine
import app.liveness.selfie.SelfieUiState
import java.io.File

/**
 * mode is a var because prepareUpload overwrites it with each call's value.
 */
class SelfieViewModel(var mode: Int) : ViewModel() {
    val minFaces = LivenessLauncher.livenessConfig?.livenessPhotosNumber ?: 1
    /**
     * For example, livenessPhotosNumber 2 gives 3, and no config gives 2.
     */
    val maxAttempts = minFaces + 1
    var result: LiveIDResult<*>? = null
    var imageFile: File? = null
    var transactionId: String? = null
    val previewSize = LivenessLauncher.livenessConfig?.photoResolution
    var startTimeMillis: Long = 0
    /**
     * Falls back to 3000 ms when there is no config or it has no livenessTimeOut.
     */
    val timeoutMillis = LivenessLauncher.livenessConfig?.livenessTimeOut ?: 3_000L
    // 人脸评分阈值
    val faceThreshold: Float = LivenessLauncher.livenessConfig?.smileScore ?: 0.8f
    // 图像质量阈值
    val qualityThreshold: Float = LivenessLauncher.livenessConfig?.blinkScore ?: 0.5f

    val uiState = MutableStateFlow(SelfieUiState())

    /**
     * Exposed to the UI; starts from a default [SelfieUiState].
     */
    val state = uiState.asStateFlow().map(SelfieUiState::withQualityMessage)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SelfieUiState())

    val listeners = ArrayList<Any>()

    /**
     * 将检测结果交给 [callback]; 结果尚未生成时抛出异常.
     */
    fun withResult(callback: (LiveIDResult<*>) -> Unit) {
        callback(result!!)
    }

    /**
     * Starts true, and reset sets it back to true.
     */
    var ready = true

    /** ML Kit 人脸检测配置 */
    val detectorOptions = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .build()

    // ML Kit 人脸检测器, 首次使用时创建
    private val detectorDelegate = lazy {
        FaceDetection.getClient(detectorOptions)
    }
    val detector by detectorDelegate

    /**
     * 重置计时与检测标志, 清除处理状态.
     */
    fun reset() {
        startTimeMillis = 0L
        ready = true
        uiState.update { it.copy(processingState = null) }
    }

    /**
     * 保存交易ID与模式后上传人脸图片; 已保存的图片优先于传入的 [imageFile].
     */
    fun prepareUpload(
        uploadUrl: String,
        transactionId: String,
        mode: Int,
        imageFile: File?,
        clearDirStep: Int
    ) {
        this.transactionId = transactionId
        this.mode = mode
        // A file saved by an earlier call wins, and the imageFile argument is then ignored. If
        // both are null, nothing is uploaded, although transactionId and mode are still saved.
        if (this.imageFile != null) {
            this.imageFile?.let { startUpload(it, uploadUrl, transactionId, clearDirStep) }
        } else {
            if (imageFile != null) {
                this.imageFile = imageFile
                startUpload(imageFile, uploadUrl, transactionId, clearDirStep)
            }
        }
    }

    fun startUpload(file: File, url: String, transactionId: String, clearDirStep: Int) {
        // Set before launching so the UI shows progress at once; the handler below sets it back to
        // null if the coroutine throws.
        uiState.update { it.copy(processingState = CaptureResultCode.InProgress) }

        // 在 viewModelScope 中执行上传, 异常交给处理器
        viewModelScope.launch(
            CoroutineErrorHandler { uiState.update { it.copy(processingState = null) } }
        ) {
            // The coroutine gets this view model together with the transaction id and clearDirStep
            // passed to this call.
            selfieCheckCoroutine(file, url, this@SelfieViewModel, transactionId, clearDirStep)
        }
    }

    override fun onCleared() {
        // The detector is closed only if it was created, since reading detector would otherwise
        // build a client just to close it.
        if (detectorDelegate.isInitialized()) {
            detector.close()
        }
        super.onCleared()
    }
}
