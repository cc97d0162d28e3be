/*
 * Routes every value emitted into this collector to one of several behaviours chosen by the
 * integer kind fixed at construction. Kinds 0 to 3 render a capture screen's UI state: wait and
 * timeout dialogs, result handling, upload start, and instruction text with progress animation.
 * Kind 4 forwards only values that differ from the last one forwarded. Kind 5 drops values until a
 * predicate first returns false. Any other kind emits downstream inside a captured coroutine
 * context. The three fields hold different objects per kind, and emit casts them, so a mismatched
 * kind and field combination fails with ClassCastException on the first emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.liveness3

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.lang.LanguageManager
import com.jalrevo.lib.liveness.ui.FaceCaptureActivity
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import com.jalrevo.lib.liveness.video.VideoActivity
import app.liveness4.LivenessUiState
import app.liveness4.StateDirectiveOrdinals
import app.liveness4.LivenessUploadCheck
import app.error.CoroutineErrorHandler
import app.liveness.video.VideoErrorHandler
import app.liveness.video.VideoActivityClickListener
import com.jalrevo.lib.liveness.result.LiveIDResult
import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import app.liveness2.LivenessLogger
import app.liveness.ui.DrawableRes2
import app.liveness.ui.LivenessLauncher
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.fileCheckCoroutine
import app.liveness.selfie.SelfieUiState
import app.text.UtilHelpers
import app.theme.PpStyleIds
import app.callback.DispatchFunction
import app.liveness.video.uploadAndCheckCoroutine
import app.liveness.video.ResultCallback2 as VideoResultCallback
import app.liveness.video.videoUploadCoroutine

/**
 * One collector class serves both the UI-state collectors and the flow operators, so each instance
 * is only meaningful for the kind it was built with.
 */
class LivenessFlowCollector : FlowCollector<Any?> {
    /**
     * Selects the branch in emit. The first constructor takes it from the caller, the second
     * always sets 5 and the third always sets 6.
     */
    val kind: Int
    /**
     * Per kind, this is the activity for kinds 0 to 3, the shared matched flag for kind 5, and the
     * emit context for the fallback kind.
     */
    val target: Any?
    val holder: Any?
    val secondary: Any?

    constructor(target: Any?, kind: Int, holder: Any?, secondary: Any?) {
        // No validation is done here. For kind 4 the caller should seed the ObjectRef's element
        // with the NULL sentinel so the first value always passes.
        this.kind = kind
        this.target = target
        this.holder = holder
        this.secondary = secondary
    }

    /**
     * The matched flag must start false, or the predicate is never consulted and every value is
     * forwarded.
     */
    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 5
        target = matched
        holder = downstream
        secondary = predicate
    }

    /**
     * The thread context elements are computed once here, so each emit reuses them instead of
     * recounting them from the context.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        kind = 6
        target = emitContext
        holder = threadContextElements(emitContext)
        // The downstream emit is wrapped in a suspend lambda so it can be handed to
        // withContextUndispatched as the block run with each value.
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        secondary = emitRef
    }

    /**
     * Branches on kind. Kinds 0 to 3 cast value to their screen's state type, so emitting a value
     * of another type throws before any UI is touched.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The when below checks processingState first, then selfieToConfirm, then falls
                // back to directive rendering. A state with both of the first two set only handles
                // processing.
                val state = value as SelfieUiState
                val processingState = state.processingState
                val activity = target as FaceCaptureActivity
                when {
                    processingState != null -> {
                        // All five strings are localized on every processing emission, although
                        // each ordinal branch uses only some of them.
                        val pleaseWait = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_title")
                        val pleaseWaitMsg = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_msg")
                        val timeoutTitle = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_timeout_title")
                        val timeoutMessage = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_timeout_msg")
                        val retryButton = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_retry_button")

                        // Ordinal 0 shows the wait dialog, ordinals 1 and 2 pass the view model
                        // result to FaceResultHandler with codes 0 and 1, and ordinal 3 shows the
                        // timeout dialog with a retry button.
                        when (processingState.ordinal) {
                            // Each branch is skipped when the activity is destroyed or finishing,
                            // because showing or dismissing a dialog on such an activity can fail
                            // on Android.
                            0 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                // The wait dialog is created once and stored on the activity, so
                                // repeated emissions re-show the same dialog instead of stacking
                                // new ones.
                                if (activity.dialog == null) {
                                    val builder = DialogBuilder(activity)
                                    builder.showIcon = true
                                    builder.title = MessageDialog.trimText(pleaseWait)
                                    builder.message = pleaseWaitMsg
                                    builder.iconRes = DrawableRes2.lib_liveness_face_loading
                                    // It is made non-cancelable so the back key cannot dismiss it
                                    // while processing runs.
                                    activity.dialog = builder.create()
                                        .apply { setCancelable(false) }
                                }
                                activity.dialog?.show()
                            }
                            1 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()
                                // The two result branches differ only in the integer passed to
                                // FaceResultHandler.
                                activity.viewModel.withResult(FaceResultHandler(activity, 0))
                            }
                            2 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()
                                activity.viewModel.withResult(FaceResultHandler(activity, 1))
                            }
                            // The timeout dialog is built fresh each time and is not stored in
                            // activity.dialog, so later dismiss calls on activity.dialog close
                            // only the wait dialog.
                            3 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()
                                val errorIcon = DrawableRes2.lib_liveness_face_error
                                val listener = FaceCaptureClickListener(activity, 3)
                                val ppDefaultDialogTheme = PpStyleIds.ppDefaultDialogTheme
                                val builder = DialogBuilder(activity)
                                builder.displayType = 1
                                builder.setTitleText(timeoutTitle)
                                builder.iconRes = errorIcon
                                builder.message = timeoutMessage
                                builder.positiveText = retryButton
                                builder.positiveListener = listener
                                builder.showIcon = true
                                builder.gravity = 0
                                builder.themeId = ppDefaultDialogTheme
                                // Disabling both cancel paths leaves the retry button as the only
                                // way to close the timeout dialog.
                                val dialog = builder.show()
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    state.selfieToConfirm != null -> {
                        // The upload is prepared from the activity's upload URL, transaction id
                        // and fileType, with null and 0 for the last two arguments.
                        activity.viewModel.prepareUpload(
                            activity.uploadUrl,
                            activity.transactionId,
                            activity.fileType,
                            null,
                            0
                        )
                    }
                    else -> {
                        (holder as TextView).text = LanguageManager.getInstance().getString(
                            state.directive.textKey
                        )
                        // Exactly 0.0f or 1.0f animates with flag true and argument 50; any other
                        // value uses false and 500. For example, progress 0.4f gives
                        // animateProgress(0.4f, false, 500), while 0.999f also takes the slower
                        // path because the comparison is exact.
                        val progressBar = secondary as AlgorithmScheduleProgressBar
                        val progress = state.progress
                        if (0.0f == progress || 1.0f == progress) {
                            progressBar.animateProgress(progress, true, 50)
                        } else {
                            progressBar.animateProgress(progress, false, 500)
                        }
                    }
                }
            }
            // Kind 1 drives the action-based liveness screen. It adds timer, countdown and step
            // handling to the same processing, upload and directive structure as kind 0.
            1 -> {
                val state = value as SelfieUiState
                val activity = target as LivenessActivity
                when {
                    state.processingState != null -> {
                        // A timer reset is scheduled first, before any processing ordinal is
                        // handled.
                        activity.scheduleTimerReset()

                        val pleaseWait = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_title")
                        val pleaseWaitMsg = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_msg")
                        val timeoutTitle = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_timeout_title")
                        val timeOutMsg = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_timeout_msg")
                        val retryButton = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_retry_button")

                        when (state.processingState!!.ordinal) {
                            0 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                if (activity.dialog == null) {
                                    val builder = DialogBuilder(activity)
                                    builder.showIcon = true
                                    builder.title = MessageDialog.trimText(pleaseWait)
                                    builder.message = pleaseWaitMsg
                                    builder.iconRes = DrawableRes2.lib_liveness_face_loading
                                    activity.dialog = builder.create().apply { setCancelable(false) }
                                }
                                activity.dialog?.show()
                            }
                            1 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()
                                val faceViewModel = activity.viewModel
                                val callback = LiveIdResultHandler(activity, 0)
                                val result = faceViewModel.result
                                // viewModel.result must already be set when this ordinal arrives,
                                // or the non-null assertion throws NullPointerException.
                                callback.invoke(result!!)
                            }
                            2 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()
                                val faceViewModel = activity.viewModel
                                val callback = LiveIdResultHandler(activity, 1)
                                val result = faceViewModel.result
                                callback.invoke(result!!)
                            }
                            // This ordinal also requires cameraStarted to be false. Setting it to
                            // true below means the timeout dialog appears at most once until
                            // cameraStarted is cleared elsewhere.
                            3 -> if (!activity.cameraStarted && !activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()

                                val errorIcon = DrawableRes2.lib_liveness_face_error
                                // The retry listener is built with code 4 for this activity.
                                val listener = LivenessClickHandler(activity, 4)
                                val ppDefaultDialogTheme = PpStyleIds.ppDefaultDialogTheme
                                val builder = DialogBuilder(activity)
                                builder.displayType = 1
                                builder.setTitleText(timeoutTitle)
                                builder.iconRes = errorIcon
                                builder.message = timeOutMsg
                                builder.positiveText = retryButton
                                builder.positiveListener = listener
                                builder.showIcon = true
                                builder.gravity = 0
                                builder.themeId = ppDefaultDialogTheme
                                val dialog = builder.show()
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)

                                activity.cameraStarted = true
                                activity.resetTimer()
                                // The countdown is stopped here and again after the when, so it
                                // ends for every processing ordinal that does not throw.
                                activity.countdownTimerController?.stop()
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        activity.countdownTimerController?.stop()
                    }
                    state.selfieToConfirm != null -> {
                        activity.scheduleTimerReset()
                        // Unbind CameraX
                        activity.cameraController?.unbind()
                        activity.cameraPreview.setController(null)
                        activity.cameraController = null
                        // Show captured selfie in a full-screen ImageView in place of the PreviewView
                        state.lastImage?.let { bitmap ->
                            val imageView = ImageView(activity).apply {
                                setImageBitmap(bitmap)
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            val lp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            (activity.cameraPreview.parent as ViewGroup).addView(imageView, lp)
                            // The preview is set to GONE only when a bitmap exists; with no
                            // lastImage the preview stays visible.
                            activity.cameraPreview.visibility = View.GONE
                        }
                        // Start uploading captured selfie
                        val faceViewModel = activity.viewModel
                        val url = activity.uploadUrl
                        val token = activity.transactionId
                        val timeout = activity.fileType
                        faceViewModel.token = token
                        // The activity's fileType value is stored as the view model's
                        // timeoutMillis after widening it to Long.
                        faceViewModel.timeoutMillis = timeout.toLong()
                        val file = faceViewModel.imageFile
                        // Without an imageFile nothing is uploaded and no processing state is set,
                        // so the screen stays on its current state.
                        if (file != null) {
                            // Setting InProgress before launching makes the next emission take the
                            // processing branch and show the wait dialog.
                            faceViewModel._uiState.update {
                                it.copy(processingState = CaptureResultCode.InProgress)
                            }
                            // A failed upload or check ends the capture with an Error result.
                            val callbacks = CoroutineErrorHandler { e ->
                                faceViewModel.result = LiveIDResult.Error(e)
                                faceViewModel.uiState.update {
                                    it.copy(processingState = CaptureResultCode.Error, errorMessage = null)
                                }
                            }
                            // The upload runs in the view model's scope, so it is cancelled with
                            // the view model. The handler above turns any thrown exception into an
                            // Error result and state.
                            faceViewModel.viewModelScope.launch(
                                callbacks,
                                block = { fileCheckCoroutine(file, url, faceViewModel, token, 0) }
                            )
                        }
                    }
                    else -> {
                        // The directive ordinal drives the branches below. Ordinals without a
                        // branch only update the text and the flash handling.
                        val directive = state.directive
                        (holder as TextView).text = LanguageManager.getInstance().getString(
                            directive.textKey
                        )
                        val progressBar = secondary as AlgorithmScheduleProgressBar
                        val currentProgress = activity.currentProgress
                        val progress = state.progress
                        LivenessLogger.logDebug("currentProgress : $currentProgress , progress : $progress , state: $directive")
                        // Ordinal 0 shows the first flipper child and hides the step layout.
                        // INVISIBLE keeps its layout space, unlike GONE.
                        when (directive.ordinal) {
                            0 -> {
                                if (activity.livenessViewFlipper.visibility != View.VISIBLE) {
                                    activity.livenessViewFlipper.visibility = View.VISIBLE
                                }
                                activity.livenessViewFlipper.displayedChild = 0
                                activity.livenessStepLayout.visibility = View.INVISIBLE
                            }
                            2 -> {
                                // Ordinal 2 snaps the progress bar back to zero.
                                progressBar.animateProgress(0.0f, true, 50)
                            }
                            // Ordinals 7 to 10 are the four actions. Each starts its step only
                            // when progress changes, then plays the countdown sound for its own
                            // action.
                            7, 8, 9, 10 -> {
                                if (activity.livenessViewFlipper.visibility != View.VISIBLE) {
                                    activity.livenessViewFlipper.visibility = View.VISIBLE
                                }
                                if (activity.currentProgress != progress) {
                                    // A missing config or action list counts as size 0, so no step
                                    // starts. For example, with 3 actions and progress 1.0f, child
                                    // 2 is shown and the timer starts. Progress 3.0f fails the
                                    // check, but the step layout below is still set to 3.
                                    val size = LivenessLauncher.livenessConfig?.actionList?.size ?: 0
                                    if (progress < size) {
                                        // Storing progress here keeps repeated emissions with the
                                        // same progress from restarting the timer and sound.
                                        activity.currentProgress = progress
                                        // Child 0 is the initial view, so action step n is child n
                                        // + 1.
                                        activity.livenessViewFlipper.displayedChild = progress.toInt() + 1
                                        activity.startTimer()
                                        when (directive.ordinal) {
                                            7 -> {
                                                activity.currentAction = "blink"
                                                activity.countdownTimerController?.play("blink")
                                            }
                                            8 -> {
                                                activity.currentAction = "mouth_open"
                                                activity.countdownTimerController?.play("mouth_open")
                                            }
                                            9 -> {
                                                activity.currentAction = "head_nod"
                                                activity.countdownTimerController?.play("head_nod")
                                            }
                                            10 -> {
                                                activity.currentAction = "head_shake"
                                                activity.countdownTimerController?.play("head_shake")
                                            }
                                        }
                                    }
                                }
                                // These three lines run for every action emission, even when
                                // progress is unchanged or out of range.
                                activity.livenessStepLayout.visibility = View.VISIBLE
                                activity.livenessStepLayout.setStep(progress.toInt())
                                progressBar.animateProgress(1.0f, true, 50)
                            }
                            // Ordinal 11 hides the flipper, countdown view and step layout, resets
                            // the timer and plays the hold_on cue.
                            11 -> {
                                activity.livenessViewFlipper.visibility = View.GONE
                                activity.resetTimer()
                                activity.countdownProgressView.visibility = View.GONE
                                activity.livenessStepLayout.visibility = View.INVISIBLE
                                activity.currentAction = "hold_on"
                                activity.countdownTimerController?.play("hold_on")
                            }
                        }
                        // A null flash counts as false. removeCallbacksAndMessages(null) clears
                        // everything pending on the main handler, so at most one taskRunnable is
                        // queued by this path.
                        if (state.flash == true && !activity.cameraStarted) {
                            val handler = activity.mainHandler
                            handler.removeCallbacksAndMessages(null)
                            handler.post(activity.taskRunnable)
                        } else {
                            activity.scheduleTimerReset()
                        }
                    }
                }
            }
            // Kind 2 drives the second-generation liveness screen. Its state uses an isProcessing
            // flag instead of processing ordinals, and it has no timeout dialog or result handling
            // here.
            2 -> {
                val state = value as LivenessUiState
                val activity = target as LivenessActivityV2
                // While processing, the wait dialog is shown or re-shown. The detector is stopped
                // even when the activity is finishing.
                if (state.isProcessing) {
                    val pleaseWait = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_title")
                    val pleaseWaitMsg = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_msg")
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        if (activity.dialog == null) {
                            val builder = DialogBuilder(activity)
                            builder.showIcon = true
                            builder.title = MessageDialog.trimText(pleaseWait)
                            builder.message = pleaseWaitMsg
                            builder.iconRes = DrawableRes2.lib_liveness_face_loading
                            activity.dialog = builder.create().apply { setCancelable(false) }
                        }
                        activity.dialog?.show()
                    }
                    activity.livenessDetector?.stop()
                } else {
                    val capturedFile = state.selfieToConfirm
                    if (capturedFile != null) {
                        // Clearing the handler first leaves quitRunnable as the only pending
                        // callback it posted.
                        activity.mainHandler.removeCallbacksAndMessages(null)
                        activity.mainHandler.post(activity.quitRunnable)
                        // Unbind CameraX
                        activity.cameraController?.unbind()
                        activity.cameraPreview.setController(null)
                        activity.cameraController = null
                        // Show captured selfie in a full-screen ImageView in place of the PreviewView
                        state.lastImage?.let { bitmap ->
                            val imageView = ImageView(activity).apply {
                                setImageBitmap(bitmap)
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            val lp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            (activity.cameraPreview.parent as ViewGroup).addView(imageView, lp)
                            activity.cameraPreview.visibility = View.GONE
                        }
                        val livenessViewModel = activity.livenessViewModel
                        val url = activity.uploadUrl
                        val token = activity.transactionId
                        val job = livenessViewModel.analysisJob
                        // An active analysis job blocks a second upload, so repeated emissions
                        // carrying the same capture do not start duplicate uploads.
                        if (job == null || !job.isActive) {
                            // Clearing selfieToConfirm and lastImage while setting isProcessing
                            // makes the next emission take the processing branch instead of
                            // re-entering this one.
                            livenessViewModel.stateFlow.update {
                                it.copy(isProcessing = true, selfieToConfirm = null, lastImage = null)
                            }
                            // The job is stored for the guard above and runs on the IO dispatcher.
                            livenessViewModel.analysisJob = livenessViewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = { LivenessUploadCheck(capturedFile, url, livenessViewModel, token, 0).run(this) }
                            )
                        }
                    } else {
                        (holder as TextView).text = LanguageManager.getInstance().getString(
                            state.directive?.textKey ?: ""
                        )
                        val block = state.directive
                        // The directive ordinal is translated through a switch-map table, so the
                        // cases below are table values, not raw ordinals. A null directive maps to
                        // -1, which matches no case, so only the text is updated.
                        val mappedOrdinal = block?.ordinal?.let {
                            StateDirectiveOrdinals.`$SwitchMap$app$liveness4$Directive`[it]
                        } ?: -1

                        val progressBar = secondary as AlgorithmScheduleProgressBar
                        when (mappedOrdinal) {
                            1 -> {
                                if (activity.livenessViewFlipper.visibility != View.VISIBLE) {
                                    activity.livenessViewFlipper.visibility = View.VISIBLE
                                }
                                activity.livenessViewFlipper.displayedChild = 0
                                activity.faceStepView.visibility = View.INVISIBLE
                            }
                            2 -> {
                                progressBar.animateProgress(0.0f, true, 50)
                            }
                            // Table values 3 to 6 show the step view at the integer part of
                            // progress. Unlike kind 1, no timer or countdown sound is started
                            // here.
                            3, 4, 5, 6 -> {
                                if (activity.livenessViewFlipper.visibility != View.VISIBLE) {
                                    activity.livenessViewFlipper.visibility = View.VISIBLE
                                }
                                activity.faceStepView.visibility = View.VISIBLE
                                val progressVal = state.progress.toInt()
                                activity.faceStepView.setStep(progressVal)
                                LivenessLogger.logDebug("startTimer index state: ${progressVal}")
                                progressBar.animateProgress(1.0f, true, 50)
                            }
                            // Table value 7 hides the flipper, the countdown view and the step
                            // view.
                            7 -> {
                                activity.livenessViewFlipper.visibility = View.GONE
                                activity.countdownProgressView.visibility = View.GONE
                                activity.faceStepView.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
            // Kind 3 drives the video capture screen. It mirrors kind 0's processing branches but
            // uses VideoResultCallback, and a confirmed selfie starts both a file check and a
            // separate video upload.
            3 -> {
                val state = value as SelfieUiState
                val activity = target as VideoActivity
                when {
                    state.processingState != null -> {
                        // A timer reset is scheduled before any processing ordinal is handled.
                        activity.scheduleTimerReset()
                        val pleaseWait = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_title")
                        val pleaseWaitMsg = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_msg")
                        val timeoutTitle = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_timeout_title")
                        val timeoutMsg = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_timeout_msg")
                        val retryButton = UtilHelpers.localizeText(LanguageManager.Companion, "smart_selfie_processing_retry_button")
                        when (state.processingState!!.ordinal) {
                            0 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                if (activity.dialog == null) {
                                    val builder = DialogBuilder(activity)
                                    builder.showIcon = true
                                    builder.title = MessageDialog.trimText(pleaseWait)
                                    builder.message = pleaseWaitMsg
                                    builder.iconRes = DrawableRes2.lib_liveness_face_loading
                                    activity.dialog = builder.create().apply { setCancelable(false) }
                                }
                                activity.dialog?.show()
                            }
                            1 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()
                                val videoViewModel = activity.viewModel
                                val callback = VideoResultCallback(activity, 0)
                                val result = videoViewModel.result
                                // viewModel.result must be set before this ordinal arrives, or the
                                // non-null assertion throws NullPointerException.
                                callback.invoke(result!!)
                            }
                            2 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()
                                val videoViewModel = activity.viewModel
                                val callback = VideoResultCallback(activity, 1)
                                val result = videoViewModel.result
                                callback.invoke(result!!)
                            }
                            3 -> if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.dialog?.dismiss()

                                val errorIcon = DrawableRes2.lib_liveness_face_error
                                // The retry listener is built with code 2 for the video activity.
                                val listener = VideoActivityClickListener(activity, 2)
                                val ppDefaultDialogTheme = PpStyleIds.ppDefaultDialogTheme
                                val builder = DialogBuilder(activity)
                                builder.displayType = 1
                                builder.setTitleText(timeoutTitle)
                                builder.iconRes = errorIcon
                                builder.message = timeoutMsg
                                builder.positiveText = retryButton
                                builder.positiveListener = listener
                                builder.showIcon = true
                                builder.gravity = 0
                                builder.themeId = ppDefaultDialogTheme
                                val dialog = builder.show()
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    state.selfieToConfirm != null -> {
                        activity.scheduleTimerReset()
                        val videoViewModel = activity.viewModel
                        val url = activity.uploadUrl
                        val token = activity.transactionId
                        val timeout = activity.fileType
                        // Only the transaction id is copied into the view model. The fileType
                        // value is passed to the upload call as its second argument.
                        videoViewModel.transactionId = token
                        val file = videoViewModel.selfieFile
                        val frames = videoViewModel.capturedFiles
                        // The selfie check, along with the captured frames, starts only when a
                        // selfie file exists. Failures go to VideoErrorHandler with code 1.
                        if (file != null) {
                            videoViewModel.uiState.update {
                                it.copy(processingState = CaptureResultCode.InProgress)
                            }
                            val callbacks = CoroutineErrorHandler(VideoErrorHandler(videoViewModel, 1))
                            videoViewModel.viewModelScope.launch(
                                callbacks,
                                block = { uploadAndCheckCoroutine(this, timeout, frames, file, url, videoViewModel, token, 0) }
                            )
                        }
                        val videoModel = activity.viewModel
                        val videoUrl = activity.uploadVideoUrl
                        // The video upload is launched in GlobalScope whether or not a selfie file
                        // exists. It is not tied to the activity or view model lifecycle, so it
                        // keeps running after either ends.
                        GlobalScope.launch { videoUploadCoroutine(videoModel, videoUrl) }
                    }
                    else -> {
                        val directiveText = state.directive.textKey
                        (holder as TextView).text = LanguageManager.getInstance().getString(directiveText)
                        // Unlike kind 1, flash posts mainRunnable without checking whether the
                        // camera has started. A null flash counts as false.
                        if (state.flash == true) {
                            activity.handler.removeCallbacksAndMessages(null)
                            activity.handler.post(activity.mainRunnable)
                        } else {
                            activity.scheduleTimerReset()
                        }
                        // Same animation rule as kind 0: exactly 0 or 1 uses true and 50, any
                        // other value uses false and 500.
                        val progressBar = secondary as AlgorithmScheduleProgressBar
                        val progress = state.progress
                        if (0.0f == progress || 1.0f == progress) {
                            progressBar.animateProgress(progress, true, 50)
                        } else {
                            progressBar.animateProgress(progress, false, 500)
                        }
                    }
                }
            }
            4 -> {
                // Emits a value only when it differs from the previously emitted one
                val previous = holder as Ref.ObjectRef<Any?>
                // The NULL sentinel marks that nothing has been forwarded yet, so a real null
                // value can still be forwarded and then compared. Equality uses equals, so for the
                // input 1, 1, 2, 1 the forwarded values are 1, 2, 1.
                val previousValue = previous.element
                if (previousValue === NULL || previousValue != value) {
                    // The reference is updated before emitting, so the value counts as forwarded
                    // even if the downstream suspends or throws.
                    previous.element = value
                    val downstream = secondary as FlowCollector<Any?>
                    downstream.emit(value)
                }
            }
            5 -> {
                // Drops values until the predicate first fails, then emits everything
                val matched = target as Ref.BooleanRef
                // Once the flag is set, the predicate is never called again.
                if (matched.element) {
                    val downstream = holder as FlowCollector<Any?>
                    downstream.emit(value)
                } else {
                    val test = secondary as suspend (Any?) -> Boolean
                    // For example, with predicate x < 3 and input 1, 2, 5, 1, the values 1 and 2
                    // are dropped and 5 and 1 are forwarded. The first failing value is itself
                    // emitted.
                    val passedTest = test(value)
                    if (!passedTest) {
                        matched.element = true
                        val downstream = holder as FlowCollector<Any?>
                        downstream.emit(value)
                    }
                }
            }
            else -> {
                // Emits into the downstream in the captured context without dispatching
                withContextUndispatched(
                    target as CoroutineContext,
                    value,
                    holder as Any,
                    secondary as suspend (Any?) -> Unit
                )
            }
        }
    }
}
