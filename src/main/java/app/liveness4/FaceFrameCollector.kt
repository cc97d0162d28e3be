/*
 * Checks each face-detection result against the current liveness task and also serves as a set of
 * small flow operators, chosen by kind. Kind 0 drops frames while the task manager is busy and
 * waits 2000 ms after the first frame. It then requires a face inside the preview bounds whose
 * fill ratio lies in [0.1, 0.4], and feeds the largest face to the task at lastIndex. Kinds 1 to 5
 * forward, filter, transform or capture values between a primary and a secondary object. Any other
 * kind emits SharingCommand.START once. Kind 0 reads and writes the task manager's isProcessing,
 * lastIndex, currentTaskIndex and timestamp on every frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.liveness4

import app.liveness.selfie.Directive

import androidx.camera.core.ImageProxy
import app.drawee.AppUtils2
import app.imaging.DrawableUtils
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import com.google.mlkit.vision.face.Face
import com.jalrevo.lib.liveness.v2.LivenessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Collector shared by several flow pipelines; [kind] selects which one this instance serves.
 */
@Suppress("UNCHECKED_CAST")
class FaceFrameCollector : FlowCollector<Any?> {
    /**
     * Chooses the branch in emit: 0 is frame analysis, 1 to 5 are flow operators, and any other
     * value goes to emitStartOnce.
     */
    val kind: Int
    /**
     * What primary and secondary hold depends on kind; for kind 0 they are the view model and the
     * ImageProxy.
     */
    val primary: Any?
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fixes kind 5: the action runs on each value before the value is forwarded to flowCollector.
     */
    constructor(flowCollector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) {
        this.kind = 5
        this.primary = flowCollector
        this.secondary = action
    }

    /** Emits [SharingCommand.START] the first time a positive subscription count arrives. */
    suspend fun emitStartOnce(value: Int) {
        // A count of zero or less is ignored, so START waits for the first positive count.
        if (value <= 0) {
            return
        }
        // The flag is set before emitting, so a second positive count never emits START again.
        val booleanRef = this.primary as Ref.BooleanRef
        if (booleanRef.element) {
            return
        }
        booleanRef.element = true
        (this.secondary as FlowCollector<Any>).emit(SharingCommand.START)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val detectionResult = value as DetectionResult
                val inputImage = detectionResult.inputImage
                val liveviewmodel = this.primary as LivenessViewModel
                val taskManager = liveviewmodel.livenessTaskManager
                val faces = detectionResult.faces
                val imageproxy = this.secondary as ImageProxy
                // While isProcessing is true, frames skip the whole analysis.
                if (!taskManager.isProcessing) {
                    var faceToProcess: Face? = null
                    // A lastIndex of -1 leaves faceToProcess null, so the frame is ignored.
                    if (taskManager.lastIndex != -1) {
                        val livenessTasks = taskManager.tasks
                        val size = livenessTasks.size
                        val taskIndex = taskManager.lastIndex
                        if (taskIndex < size) {
                            // A timestamp below 1 marks the first frame: it records the time and
                            // processes no face on this frame.
                            if (taskManager.timestamp < 1) {
                                taskManager.timestamp = System.currentTimeMillis()
                            } else {
                                // Warm-up window. Example: timestamp 10000 and now 11500 give a
                                // difference of 1500, which is below 2000, so InitialInstruction
                                // is shown.
                                if (System.currentTimeMillis() - taskManager.timestamp < 2000) {
                                    val directive = Directive.InitialInstruction
                                    taskManager.updateState(PreparingEvent(directive))
                                    faceToProcess = null
                                } else {
                                    if (faces.isEmpty()) {
                                        LivenessLauncher.reasonTrack.ensureFaceInFrame()
                                        val taskRunningEvent = Directive.EnsureFaceInFrame
                                        taskManager.updateState(PreparingEvent(taskRunningEvent))
                                        faceToProcess = null
                                    } else {
                                        // Picks the face with the largest bounding-box area;
                                        // 100×120 = 12000 beats 90×90 = 8100.
                                        val largestFace = faces.maxByOrNull { it.boundingBox.width() * it.boundingBox.height() }
                                        if (largestFace == null) {
                                            LivenessLauncher.reasonTrack.ensureFaceInFrame().let {
                                                val taskRunningEvent = Directive.EnsureFaceInFrame
                                                taskManager.updateState(PreparingEvent(taskRunningEvent))
                                            }
                                            faceToProcess = null
                                        } else {
                                            LivenessLogger.logDebug("width: " + inputImage.width + ", height: " + inputImage.height)
                                            // The bounds check takes the raw image size and
                                            // rotation plus the stable and fail counts; false
                                            // leads to EnsureFaceInFrame.
                                            val v8 = AppUtils2.isFaceInPreviewBounds(
                                                largestFace,
                                                imageproxy.image!!.width,
                                                imageproxy.image!!.height,
                                                taskManager.stableCount,
                                                taskManager.failCount,
                                                imageproxy.imageInfo.rotationDegrees
                                            )
                                            if (v8) {
                                                val faceArea = largestFace.boundingBox.let { DrawableUtils.rectArea(it) }
                                                val imageArea = DrawableUtils.imageArea(inputImage)
                                                // Example: with a face area of 40000 and an image
                                                // area of 307200, the ratio is about 0.13. That lies
                                                // within [0.1, 0.4], so the face is processed.
                                                val faceFillRatio = faceArea.toFloat() / imageArea
                                                LivenessLogger.logDebug("faceFillRatio: $faceFillRatio")
                                                if (faceFillRatio < 0.1f) {
                                                    LivenessLauncher.reasonTrack.moveCloser()
                                                    // MoveCloser directive
                                                    taskManager.updateState(PreparingEvent(Directive.MoveCloser))
                                                    faceToProcess = null
                                                } else {
                                                    // A ratio above 0.4 asks the user to move away; the
                                                    // face is processed only when neither limit is
                                                    // crossed.
                                                    if (faceFillRatio > 0.4f) {
                                                        LivenessLauncher.reasonTrack.moveAway()
                                                        // MoveAway directive
                                                        taskManager.updateState(PreparingEvent(Directive.MoveAway))
                                                        faceToProcess = null
                                                    } else faceToProcess = largestFace
                                                }
                                            } else {
                                                LivenessLauncher.reasonTrack.ensureFaceInFrame().let {
                                                    val taskRunningEvent = Directive.EnsureFaceInFrame
                                                    taskManager.updateState(PreparingEvent(taskRunningEvent))
                                                }
                                                faceToProcess = null
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A lastIndex at or past the task count means no face is processed.
                            faceToProcess = null
                        }
                    }

                    if (faceToProcess != null) {
                        // getOrNull yields no task for an out-of-range index instead of throwing.
                        val task = taskManager.tasks.getOrNull(taskManager.lastIndex)
                        if (task != null) {
                            LivenessLogger.logDebug("taskIndex: " + taskManager.lastIndex + " , lastTaskIndex : " + taskManager.currentTaskIndex)

                            // Only the first frame for a new index starts the task and announces
                            // it; later frames with the same index skip this.
                            if (taskManager.lastIndex != taskManager.currentTaskIndex) {
                                taskManager.currentTaskIndex = taskManager.lastIndex
                                task.start()
                                taskManager.updateState(TaskRunningEvent(task, taskManager.lastIndex.toFloat(), LivenessTaskManager.directiveFor(task)))
                            }

                            // process returns true once the task counts as done.
                            val taskDone = task.process(faceToProcess)
                            if (taskDone) {
                                // Keeps a completion from being handled twice while a completed
                                // state is still current.
                                if (taskManager.state.value !is TaskCompletedEvent && taskManager.state.value !is AllTasksCompleted) {
                                    // isProcessing is set first, so later frames skip the whole
                                    // branch while it stays true.
                                    taskManager.isProcessing = true
                                    taskManager.lastIndex++
                                    taskManager.updateState(TaskCompletedEvent(task))

                                    // After the last task, for example 3 tasks with lastIndex
                                    // moving 2→3, the frame is turned into a bitmap rotated by
                                    // rotationDegrees and handed to DelayedResultEmitter on the
                                    // manager's scope.
                                    if (taskManager.lastIndex >= taskManager.tasks.size) {
                                        val bitmap = imageproxy.toBitmap()
                                        val rotatedBitmap = imageproxy.imageInfo.rotationDegrees.let { deg -> DrawableUtils.rotateBitmap(deg, bitmap) }
                                        taskManager.scope.launch { DelayedResultEmitter(taskManager, rotatedBitmap).run() }
                                    } else {
                                        taskManager.scope.launch { ResetProcessingFlag(taskManager).run() }
                                    }
                                }
                            } else {
                                // An unfinished task republishes its running state on every frame
                                // with the index as a float.
                                taskManager.updateState(TaskRunningEvent(task, taskManager.lastIndex.toFloat(), LivenessTaskManager.directiveFor(task)))
                            }
                        }
                    }
                }
            }

            // The throwable is stored in the shared ref before it is rethrown, so the caller can
            // tell the exception came from downstream.
            1 -> {
                try {
                    (this.primary as FlowCollector<Any?>).emit(value)
                } catch (t: Throwable) {
                    (this.secondary as Ref.ObjectRef<Throwable?>).element = t
                    throw t
                }
            }

            2 -> {
                // Values pass while the predicate holds; the first false ends collection with an
                // AbortFlowException owned by this collector.
                if ((this.primary as suspend (Any?) -> Boolean).invoke(value)) {
                    (this.secondary as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            3 -> {
                // Forwards the result of the transform rather than the original value.
                val transformedValue = (this.secondary as suspend (Any?) -> Any?).invoke(value)
                (this.primary as FlowCollector<Any?>).emit(transformedValue)
            }

            4 -> {
                // The first matching value is stored and collection stops; values that do not
                // match are dropped.
                if ((this.primary as suspend (Any?) -> Boolean).invoke(value)) {
                    (this.secondary as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            // The action runs before the value is forwarded, so it sees each value before
            // downstream does.
            5 -> {
                (this.secondary as suspend (Any?) -> Any?).invoke(value)
                (this.primary as FlowCollector<Any?>).emit(value)
            }

            else -> emitStartOnce((value as Number).toInt())
        }
    }
}
