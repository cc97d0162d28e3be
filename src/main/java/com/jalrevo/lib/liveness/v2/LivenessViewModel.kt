package com.jalrevo.lib.liveness.v2

import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.liveness4.Action
import app.liveness4.FaceDetectorHolder
import app.liveness4.LivenessTaskManager
import app.liveness4.LivenessUiState
import com.jalrevo.lib.liveness.task.IDetectionTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.io.File

/**
 * State of the action liveness screen. The task manager runs the configured tasks over the
 * analysed frames; the screen collects stateFlow for its views and directives for one-off actions.
 * taskCount is the file type the screen was opened with (2 saves the selfie the second way).
 */
class LivenessViewModel(
    tasks: ArrayList<IDetectionTask>,
    val taskCount: Int,
) : ViewModel() {

    class TimeoutState {
        var timedOut = false
    }

    val stateFlow = MutableStateFlow(LivenessUiState())
    val sharedStateFlow: StateFlow<LivenessUiState> = stateFlow.asStateFlow()

    val eventChannel = Channel<Action>(Channel.BUFFERED)
    val directives: Flow<Action> = eventChannel.receiveAsFlow()

    val livenessTaskManager = LivenessTaskManager(viewModelScope, tasks)
    val faceDetectorHolder = FaceDetectorHolder()
    val timeoutState = TimeoutState()
    val maxAttempts = tasks.size

    var analysisJob: Job? = null
    var lastScore = -1f
    var transactionId: String? = null
    var tempFile: File? = null
    var previewSize = Size(0, 0)

    override fun onCleared() {
        super.onCleared()
        eventChannel.close()
        if (faceDetectorHolder.detector.isInitialized()) faceDetectorHolder.detector.value.close()
    }
}
