/*
 * Runs one of three callback bodies behind a single Function1, chosen by kind, with proof and the
 * three fields cast to whatever that body needs. Kind 0 takes a device-check result and either
 * reports a face-module error to the LivenessCallback and the monitor, or launches the liveness
 * check in the activity's lifecycle scope. Kind 1 takes the faces detected in one camera frame,
 * filters them by warm-up time, presence, preview bounds and fill ratio, then advances the
 * FaceViewModel's task list and saves the final frame as the selfie. Kind 2 binds an image and a
 * click listener to a coupon package view. State that lasts across frames lives in FaceViewModel,
 * and launch-wide state in LivenessLauncher.
 */
package app.liveness.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bridge.factory.LivenessCallback
import app.drawable.DrawableUtils
import app.drawee.AppUtils2
import app.error.CoroutineErrorHandler
import com.jalrevo.lib.liveness.model.LiveIDException
import app.liveness.selfie.Directive
import app.liveness.selfie.LivenessErrorCode
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import app.util.CommonUtils as AmountFormatter
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.viewmodel.FaceViewModel
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity
import com.galviza.jalrevo.util.ActivityUtils
import coupon.ui.ActivityStartClickListener
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import liveness.detect.BlinkTask
import liveness.detect.HeadNodTask
import liveness.detect.HeadShakeTask
import liveness.detect.HoldOnTask
import liveness.detect.MouthOpenTask

/**
 * Shared function object; [kind] selects which callback body runs and how
 * [first], [second] and [third] are interpreted.
 */
class LivenessStepHandler(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : kotlin.Function1<Any?, Any?> {
    /**
     * Every branch returns Unit, so the result is only a completion signal; each cast throws if
     * the caller pairs a kind with the wrong argument types.
     */
    override fun invoke(proof: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-Boolean proof makes this cast throw before any callback runs.
                val passed = proof as Boolean
                // 1 when the device check did not pass; may be forced to 1 by the config below
                var startMode = if (passed) 0 else 1
                val engine = first as LivenessCallback
                val request = second as AuthenticationRequest
                // The error path needs both a failed check and config.reveal equal to 1; with no
                // config the safe call yields null, the comparison fails and the check is
                // launched. Example: passed=false, reveal=1 gives an error report; passed=false,
                // reveal=null launches with startMode 1.
                if (1 == startMode && 1 == LivenessLauncher.livenessConfig
                    ?.let { config -> config.reveal } ) {
                    // LivenessLauncher.retryCount is read here as an install status: 2 maps to
                    // FaceModuleInstallPending, 3 to the split report below, and every other value
                    // to FaceModuleNotAvailable.
                    val installInt = LivenessLauncher.retryCount
                    LivenessLogger.logWarning("install status : $installInt")
                    // The pending case sends the same code and message to the caller and to the
                    // monitor, tagged with the request scene (-1 when null) and the session uuid.
                    if (2 == installInt) {
                        LivenessErrorCode.FaceModuleInstallPending.let {
                            engine.onInterrupted(it.code, it.message, null)
                            LivenessLauncher.livenessConfig?.let { config ->
                                config.monitor?.report(
                                    FaceCaptureEvents.receiveResult.value,
                                    mapOf(
                                        "event_desc" to FaceCaptureEvents.receiveResult.desc,
                                        "scene" to (request.scene ?: -1),
                                        "code" to it.code,
                                        "msg" to it.message,
                                        "uuid"   to (LivenessLauncher.sessionUuid ?: "")
                                    )
                                )
                            }
                        }
                    } else if (3 == installInt) {
                        // With status 3 the caller is told FaceModuleNotAvailable.
                        LivenessErrorCode.FaceModuleNotAvailable.let {
                            engine.onInterrupted(it.code, it.message, null)
                        }
                        // The monitor, though, gets FaceModuleInstallTimeOut's code and message
                        // for status 3, so the two receivers see different codes for the same
                        // event.
                        LivenessErrorCode.FaceModuleInstallTimeOut.let {
                            LivenessLauncher.livenessConfig?.let { config ->
                                config.monitor?.report(
                                    FaceCaptureEvents.receiveResult.value,
                                    mapOf(
                                        "event_desc" to FaceCaptureEvents.receiveResult.desc,
                                        "scene" to (request.scene ?: -1),
                                        "code" to it.code,
                                        "msg" to it.message,
                                        "uuid"   to (LivenessLauncher.sessionUuid ?: "")
                                    )
                                )
                            }
                        }
                    } else {
                        // The fallback covers statuses such as 0 or 1 and reports
                        // FaceModuleNotAvailable to both receivers.
                        LivenessErrorCode.FaceModuleNotAvailable.let {
                            engine.onInterrupted(it.code, it.message, null)
                            LivenessLauncher.livenessConfig?.let { config ->
                                config.monitor?.report(
                                    FaceCaptureEvents.receiveResult.value,
                                    mapOf(
                                        "event_desc" to FaceCaptureEvents.receiveResult.desc,
                                        "scene" to (request.scene ?: -1),
                                        "code" to it.code,
                                        "msg" to it.message,
                                        "uuid"   to (LivenessLauncher.sessionUuid ?: "")
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // The handler is built here so that any exception in the launched coroutine is
                    // routed through it instead of being lost: the caller and the monitor get the
                    // failure's own code and message (LivenessErrorCode.Unknown for anything that is
                    // not a LiveIDException).
                    val handler = CoroutineErrorHandler { e ->
                        val error = e as? LiveIDException
                        // Anything that is not a LiveIDException leaves error null, so the code
                        // and message fall back to LivenessErrorCode.Unknown and the addition
                        // passed on is null.
                        val code = error?.code ?: LivenessErrorCode.Unknown.code
                        val msg = error?.msg ?: LivenessErrorCode.Unknown.message
                        engine.onInterrupted(code, msg, error?.addition)
                        LivenessLauncher.livenessConfig?.monitor?.report(
                            FaceCaptureEvents.receiveResult.value,
                            mapOf(
                                "event_desc" to FaceCaptureEvents.receiveResult.desc,
                                "scene" to (request.scene ?: -1),
                                "code" to code,
                                "msg" to msg,
                                "uuid" to (LivenessLauncher.sessionUuid ?: "")
                            )
                        )
                    }
                    // reveal 2 forces startMode 1 even when the check passed. Example:
                    // passed=true, reveal=2 starts in mode 1; passed=true, reveal=1 starts in mode
                    // 0.
                    if (2 == LivenessLauncher.livenessConfig?.reveal) {
                        startMode = 1
                    }
                    // third is only read on this launch path, so the error path above never needs
                    // an activity.
                    val activity = third as FragmentActivity
                    // lifecycleScope ties the check to the activity's lifecycle, and the handler
                    // receives any exception thrown inside startLivenessCheck.
                    activity.lifecycleScope.launch(handler) {
                        LivenessLauncher.startLivenessCheck(activity, request, engine, startMode)
                    }
                }
                return Unit
            }
            1 -> {
                // The list element type is not checked at runtime, so a wrong element type fails
                // later, when a Face is read.
                val faces = proof as List<Face>
                val vm = first as FaceViewModel
                // A start time below 1 counts as unset, so the clock starts on the first frame
                // that reaches this branch, not when the view model is created.
                if (vm.startTimeMillis < 1L) {
                    vm.startTimeMillis = System.currentTimeMillis()
                }
                val elapsed = System.currentTimeMillis() - vm.startTimeMillis
                val timeout = vm.timeoutMillis
                val state = vm.uiState
                val imageProxy = second as ImageProxy
                // Until timeoutMillis have passed since the start, every frame only shows
                // InitialInstruction and no face is analysed. Example: with a timeout of 3000, a
                // frame at 1200 ms is skipped and one at 3100 ms is analysed.
                val face = if (elapsed < timeout) {
                    state.update { it.copy(directive = Directive.InitialInstruction) }
                    null
                } else if (faces.isEmpty()) {
                    LivenessLogger.logDebug("no face 3---------------")
                    LivenessLauncher.reasonTrack.ensureFaceInFrame()
                    state.update { it.copy(directive = Directive.EnsureFaceInFrame, flash = false) }
                    null
                } else {
                    // When several faces are detected, only the one with the largest bounding-box
                    // area goes through the remaining checks.
                    val foundFace = faces.maxByOrNull { f ->
                        val bounds = f.boundingBox
                        bounds.width() * bounds.height()
                    }
                    if (foundFace == null) {
                        LivenessLogger.logDebug("no face 1---------------")
                        LivenessLauncher.reasonTrack.ensureFaceInFrame()
                        state.update { it.copy(directive = Directive.EnsureFaceInFrame, flash = false) }
                        null
                    } else {
                        // The fill ratio below uses this InputImage's size, while the bounds check
                        // uses the ImageProxy's own image size; the !! throws if the proxy holds
                        // no image.
                        val image = third as InputImage
                        LivenessLogger.logDebug("width: ${image.width}, height: ${image.height}")
                        // The bounds check also gets the attempt index, the retry count and the
                        // frame rotation, so its result can vary from attempt to attempt for the
                        // same face.
                        val facePasses = AppUtils2.isFaceInPreviewBounds(
                            foundFace,
                            imageProxy.image!!.width,
                            imageProxy.image!!.height,
                            vm.attemptIndex,
                            vm.retryCount,
                            imageProxy.imageInfo.rotationDegrees
                        )
                        if (!facePasses) {
                            LivenessLogger.logDebug("no face 2---------------")
                            LivenessLauncher.reasonTrack.ensureFaceInFrame()
                            state.update { it.copy(directive = Directive.EnsureFaceInFrame, flash = false) }
                            null
                        } else {
                            val faceArea = DrawableUtils.getRectArea(foundFace.boundingBox).toFloat()
                            val imageArea = DrawableUtils.getImageArea(image)
                            // The face must cover 10% to 40% of the image, both ends included.
                            // Example: a 300x400 box in a 640x480 image gives 120000/307200 ≈ 0.39
                            // and passes; a 150x150 box gives about 0.073 and asks the user to
                            // move closer.
                            val ratio = faceArea / imageArea
                            LivenessLogger.logDebug("faceFillRatio: $ratio")
                            if (ratio < 0.1f) {
                                LivenessLauncher.reasonTrack.moveCloser()
                                state.update { it.copy(directive = Directive.MoveCloser, flash = false) }
                                null
                            } else if (ratio > 0.4f) {
                                LivenessLauncher.reasonTrack.moveAway()
                                state.update { it.copy(directive = Directive.MoveAway, flash = false) }
                                null
                            } else {
                                foundFace
                            }
                        }
                    }
                }
                // Only a face that passed every check above reaches task processing; every other
                // outcome has already set a directive for this frame.
                if (face != null) {
                    val taskList = vm.tasks
                    // Once progress has moved past the last task, getOrNull returns null and later
                    // frames return here without doing anything.
                    val currentTask = taskList.getOrNull(vm.progress) ?: return Unit
                    LivenessLogger.logDebug("taskIndex: ${vm.progress} , lastTaskIndex : ${vm.currentTaskIndex}")
                    // currentTaskIndex records which task has been started, so start(), the step
                    // update and the start event each happen once, on the first frame after
                    // progress changes, not on every frame.
                    if (vm.progress != vm.currentTaskIndex) {
                        vm.currentTaskIndex = vm.progress
                        currentTask.start()
                        LivenessLogger.logDebug("onTaskStarted: $currentTask")
                        vm.updateStep(currentTask)
                        val token = vm.token
                        // Only the four gesture tasks report a start event; HoldOnTask, and any
                        // other task type, reports nothing.
                        when (currentTask) {
                            is MouthOpenTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.mouthStart.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.mouthStart.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is BlinkTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.blinkStart.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.blinkStart.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is HeadShakeTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.headShakeStart.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.headShakeStart.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is HeadNodTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.headNodStart.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.headNodStart.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is HoldOnTask -> {}
                        }
                    }
                    LivenessLogger.logDebug("onTaskProcess: $currentTask")
                    // The step is refreshed on every processed frame, so on a task's first frame
                    // updateStep runs twice.
                    vm.updateStep(currentTask)
                    // A true result means the task finished on this frame; a false result leaves
                    // progress unchanged so the next frame feeds the same task again.
                    if (currentTask.process(face)) {
                        // Example: with three tasks and progress 2, lastIndex is 2, so this
                        // completion captures the selfie.
                        val isLast = vm.progress == taskList.lastIndex
                        LivenessLogger.logDebug("onTaskCompleted: $currentTask , isLastTask : $isLast")
                        if (isLast) {
                            // The frame is turned by its rotationDegrees before saving, so the
                            // stored image is upright whatever the sensor orientation.
                            val bmp = imageProxy.toBitmap()
                            val rotated = DrawableUtils.rotateBitmap(
                                imageProxy.imageInfo.rotationDegrees,
                                bmp
                            )
                            // A taskIndex of 2 writes through createLivenessDir and
                            // saveSelfieBitmap; any other value writes a "selfie" image file. Both
                            // store the result in vm.imageFile and scale to previewSize.
                            if (vm.taskIndex == 2) {
                                val dir = DrawableUtils.createLivenessDir()
                                vm.imageFile = dir
                                DrawableUtils.saveSelfieBitmap(rotated, dir, vm.previewSize)
                            } else {
                                val file = DrawableUtils.createImageFile("selfie")
                                vm.imageFile = file
                                DrawableUtils.saveBitmapToFile(rotated, file, vm.previewSize)
                            }
                            // lastImage is a horizontally mirrored copy made with preScale(-1, 1),
                            // while the saved file keeps the unmirrored rotated frame that
                            // selfieToConfirm points to.
                            state.update {
                                it.copy(
                                    selfieToConfirm = vm.imageFile,
                                    lastImage = Bitmap.createBitmap(
                                        rotated, 0, 0,
                                        rotated.width, rotated.height,
                                        Matrix().apply { preScale(-1f, 1f) },
                                        false
                                    )
                                )
                            }
                            // The success report uses LivenessLauncher.lastScene and the view
                            // model's maxAttempts, not the request passed to kind 0.
                            LivenessLauncher.reasonTrack.collectLiveness()
                            LivenessLauncher.livenessConfig?.let {
                                it.monitor?.report(
                                    FaceCaptureEvents.successCaptureFace.value,
                                    mapOf(
                                        "event_desc" to FaceCaptureEvents.successCaptureFace.desc,
                                        "scene" to (LivenessLauncher.lastScene ?: -1),
                                        "total" to vm.maxAttempts,
                                        "transactionId" to (vm.token ?: ""),
                                        "uuid"   to (LivenessLauncher.sessionUuid ?: "")
                                    )
                                )
                            }
                        } else {
                            // For any task but the last, the UI progress shows the count of
                            // finished tasks as a float, set before vm.progress itself is
                            // incremented below.
                            state.update { it.copy(progress = (vm.progress + 1).toFloat()) }
                        }
                        // The end event is reported for every finished task, the last one
                        // included, and there it comes after the success report.
                        val token = vm.token
                        when (currentTask) {
                            is MouthOpenTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.mouthEnd.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.mouthEnd.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is BlinkTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.blinkEnd.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.blinkEnd.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is HeadShakeTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.headShakeEnd.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.headShakeEnd.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is HeadNodTask -> {
                                LivenessLauncher.livenessConfig?.let {
                                    it.monitor?.report(
                                        FaceCaptureEvents.headNodEnd.value,
                                        mapOf(
                                            "event_desc" to FaceCaptureEvents.headNodEnd.desc,
                                            "transactionId" to (token ?: ""),
                                            "uuid" to (LivenessLauncher.sessionUuid ?: "")
                                        )
                                    )
                                }
                            }
                            is HoldOnTask -> {}
                        }
                        // Incrementing progress last makes the next frame see progress differ from
                        // currentTaskIndex and start the next task; after the last task, progress
                        // equals the list size.
                        vm.progress++
                    }
                }
                return Unit
            }
            2 -> {
                val view = proof as View
                // If first is not a valid activity context, the view is left untouched.
                if (!ActivityUtils.isValidActivityContext(first as CouponPackageResultActivity)) {
                    return Unit
                }
                // The icon is looked up inside the given view, so the view must contain
                // iv_coupon_package or the calls below fail on a null view.
                val ivIcon = view.findViewById<ImageView>(app.resources12.R.id.iv_coupon_package)
                // second is the string handed to loadRemoteImage for the icon.
                AmountFormatter.loadRemoteImage(ivIcon, second as String)
                // The click listener is built from the same view, third and the constant 1.
                ivIcon.setOnClickListener(ActivityStartClickListener(view, third as String, 1))
                return Unit
            }
            // No other kind exists.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
