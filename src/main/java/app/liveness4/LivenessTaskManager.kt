package app.liveness4

import app.liveness.selfie.Directive

import com.jalrevo.lib.liveness.task.IDetectionTask
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.liveness.ui.LivenessLauncher
import liveness.detect.BlinkTask
import liveness.detect.HeadNodTask
import liveness.detect.HeadShakeTask
import liveness.detect.HoldOnTask
import liveness.detect.MouthOpenTask

class LivenessTaskManager(
    val scope: CoroutineScope,
    val tasks: ArrayList<IDetectionTask>,
) {

    companion object {
        private const val DEFAULT_ID = 0

        /**
         * Only the five known task types map to a directive; any other gives null.
         */
        private fun IDetectionTask.getDirective(): Directive? = when (this) {
            is BlinkTask -> Directive.Blink
            is HeadNodTask -> Directive.NodHead
            is HeadShakeTask -> Directive.ShakeHead
            is MouthOpenTask -> Directive.Mouth
            is HoldOnTask -> Directive.HoldOn
            else -> null
        }

        /** The directive shown while [task] runs; null for an unknown task type. */
        @JvmStatic
        fun directiveFor(task: IDetectionTask): Directive? = task.getDirective()
    }

    /**
     * -1 means no task has started yet.
     */
    var currentTaskIndex = -1

    /**
     * Index of the task the frames are checked against: -1 until the preview is ready (the
     * preview runnable then sets 0), the task count once every task has passed.
     */
    var lastIndex = -1

    private var timestamp = 0L

    private var shakeFlag = -1

    var stableCount = 0

    var failCount = 0

    /**
     * Null when no liveness config is present.
     */
    private var timeOutTime = LivenessLauncher.livenessConfig?.livenessTimeOut

    var isProcessing = false

    /**
     * Set by LivenessSetup when the liveness run starts, before its state collection is launched.
     */
    var isStarted = false

    /**
     * Collectors receive IdleCommand before any task command.
     */
    private val _state = MutableStateFlow<Command>(IdleCommand.INSTANCE)
    val state: StateFlow<Command> = _state.asStateFlow()

    fun updateState(command: Command) {
        // Equal commands are dropped, so data class equality decides what collectors see.
        if (_state.value != command) {
            _state.value = command
        }
    }

}
