/*
 * Holds the state of a step-by-step face liveness check that is driven by a list of detection
 * tasks. Camera frames reach FaceImageAnalyzer through createCameraController, and updateStep
 * turns the current task into a directive, a progress value and a flash flag on uiState. The UI
 * reads that state through state, which applies withQualityMessage, and through captureProgress.
 * The ML Kit detector is built only on first use and closed in onCleared. reset returns the
 * counters and UI fields to their starting values for a new pass.
 */
package com.jalrevo.lib.liveness.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.task.IDetectionTask
import liveness.detect.BlinkTask
import liveness.detect.HeadNodTask
import liveness.detect.HeadShakeTask
import liveness.detect.HoldOnTask
import liveness.detect.MouthOpenTask
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import app.liveness3.FaceImageAnalyzer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.liveness.ui.LivenessLauncher
import app.liveness.selfie.Directive
import app.liveness.selfie.SelfieUiState
import java.io.File
import java.util.concurrent.ExecutorService

class FaceViewModel(
    val tasks: ArrayList<IDetectionTask>,
    startIndex: Int
) : ViewModel() {

    var retryCount = 0
    /**
     * With no config this is 1 + 1 = 2; with livenessPhotosNumber 3 it is 4.
     */
    val maxAttempts = (LivenessLauncher.livenessConfig?.livenessPhotosNumber ?: 1) + 1
    var result: LiveIDResult<*>? = null
    var imageFile: File? = null
    var token: String? = null
    val previewSize = LivenessLauncher.livenessConfig?.photoResolution
    var startTimeMillis: Long = 0
    var progress: Int = 0
    var attemptIndex: Int = 0
    /**
     * Starts at the index the factory was given, and reset leaves it unchanged, unlike
     * currentTaskIndex.
     */
    var taskIndex: Int = startIndex

    // 界面状态
    val uiState = MutableStateFlow(SelfieUiState())

    /** The same state under the name the capture collectors write through. */
    val _uiState: MutableStateFlow<SelfieUiState>
        get() = uiState

    /** Steps done and steps in all, from the state's progress and the task list. */
    val captureProgress: Flow<Pair<Int, Int>> = uiState
        .map { it.progress.toInt() to tasks.size }
        .distinctUntilChanged()

    /** Exposed to the UI; starts from a default [SelfieUiState]. */
    val state = uiState.asStateFlow().map(SelfieUiState::withQualityMessage)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SelfieUiState())

    /** 倒计时时间 */
    var timeoutMillis = 2000L

    /** 用于检测程序是否完成人脸检测 */
    var detecting = true

    /** ML Kit 人脸检测配置 */
    val detectorOptions = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .enableTracking()
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .build()

    // ML Kit 人脸检测器, 首次使用时创建
    private val detectorLazy = lazy {
        FaceDetection.getClient(detectorOptions)
    }
    /**
     * Reading detector creates the client, which is why onCleared checks detectorLazy instead.
     */
    val detector by detectorLazy
    /**
     * -1 means no step has started yet; reset puts it back to -1.
     */
    var currentTaskIndex: Int = -1  // 当前检测步骤的索引

    fun updateStep(task: IDetectionTask) {
        // Each branch copies the progress field as a float, e.g. 2 becomes 2.0f. Only HoldOnTask
        // turns flash on and clears processingState. A task of any other type leaves the state
        // unchanged, because this when has no else branch.
        when (task) {
            is BlinkTask -> uiState.update {
                it.copy(directive = Directive.Blink, progress = progress.toFloat(), flash = false)
            }
            is MouthOpenTask -> uiState.update {
                it.copy(directive = Directive.Mouth, progress = progress.toFloat(), flash = false)
            }
            is HeadNodTask -> uiState.update {
                it.copy(directive = Directive.NodHead, progress = progress.toFloat(), flash = false)
            }
            is HeadShakeTask -> uiState.update {
                it.copy(directive = Directive.ShakeHead, progress = progress.toFloat(), flash = false)
            }
            is HoldOnTask -> uiState.update {
                it.copy(directive = Directive.HoldOn, progress = progress.toFloat(), flash = true, processingState = null)
            }
        }
    }

    /**
     * A front-camera controller whose analysis frames go to this view model's face detection on
     * executor, shown in previewView. The caller binds it to its lifecycle.
     */
    fun createCameraController(executor: ExecutorService, previewView: PreviewView): LifecycleCameraController {
        val controller = LifecycleCameraController(previewView.context)
        controller.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        // Each analysis frame is handed to a FaceImageAnalyzer that holds this view model, and it
        // runs on the given executor rather than the main thread.
        controller.setImageAnalysisAnalyzer(executor, FaceImageAnalyzer(this))
        previewView.controller = controller
        return controller
    }

    /**
     * 重置检测状态, 重新进行检测
     */
    fun reset() {
        progress = 0
        currentTaskIndex = -1  // 重置当前检测步骤索引
        detecting = true

        // The directive is kept, and selfieToConfirm is cleared so a pending selfie is dropped.
        // retryCount, attemptIndex and taskIndex are not touched.
        uiState.update {
            it.copy(
                progress = 0f,
                flash = false,
                processingState = null,
                selfieToConfirm = null
            )
        }
    }

    override fun onCleared() {
        // The client is closed only if it was created; reading detector here would otherwise build
        // a client just to close it.
        if (detectorLazy.isInitialized()) detector.close()
        super.onCleared()
    }
}
