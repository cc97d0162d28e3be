/*
 * Turns the faces found in one analyzed camera frame into on-screen guidance and capture steps,
 * for either a video or a selfie liveness view model. Each instance is bound to one frame's
 * ImageProxy and InputImage and is invoked once with the detected faces. Both flows apply the same
 * gates in order: no face (with a timeout check), face off-center, face too small or too large,
 * then a smile or blink challenge that decides when a frame is counted. Counted frames accumulate
 * until the view model's target is reached, and then a selfie is saved and published through
 * uiState.
 */
package app.liveness.video

import androidx.camera.core.ImageProxy
import androidx.lifecycle.ViewModel
import app.camera.DispatchRunnable
import app.drawable.DrawableUtils
import app.dom.ApiResponseCallback
import app.drawee.AppUtils2
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.Directive
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.jalrevo.lib.liveness.video.VideoViewModel
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModel
import kotlinx.coroutines.flow.update

/**
 * Holds the single frame being judged and the view model it mutates. startTime is compared with
 * the view model's timeoutMillis only on frames where no face was found. Because the class
 * implements the function type (List<Face?>) -> Unit, an instance can be passed wherever such a
 * callback is expected.
 */
class LivenessFrameHandler(
    private val viewModel: ViewModel,
    private val startTime: Long,
    private val imageProxy: ImageProxy,
    private val inputImage: InputImage,
    private val mode: Int
) : ((List<Face?>) -> Unit) {

    /**
     * Each branch casts the stored view model without checking its type, so mode must agree with
     * the view model's class. A mismatch throws ClassCastException before any state is touched.
     */
    override fun invoke(faces: List<Face?>) {
        // Mode 0 drives the video flow, any other value the selfie flow
        if (mode == 0) {
            handleVideoLiveness(faces)
        } else {
            handleSelfieLiveness(faces)
        }
    }

    /**
     * Walks the video gates and returns at the first one that fails, so each frame yields at most
     * one directive. Only a frame that passes every gate advances the collection count, saves the
     * selfie, or feeds the square-stage recording.
     */
    private fun handleVideoLiveness(faces: List<Face?>) {
        // Shadows the constructor property so the rest of the method can reach the video-specific
        // fields such as recording, squareStage and surfaceDrawer.
        val viewModel = viewModel as VideoViewModel
        // An empty list prompts EnsureFaceInFrame and turns flash off on every such frame. This
        // branch is the only place the timeout is checked, so frames that contain a face never
        // trigger it.
        if (faces.isEmpty()) {
            LivenessLauncher.reasonTrack.ensureFaceInFrame()
            viewModel.uiState.update { currentState ->
                currentState.copy(
                    directive = Directive.EnsureFaceInFrame,
                    flash = false
                )
            }
            // On timeout, recording stops and processingState becomes TimeOut. Clearing
            // selfieToConfirm and errorMessage leaves the timeout as the only result the UI can
            // act on, while the EnsureFaceInFrame directive set just above stays in place.
            if (startTime > viewModel.timeoutMillis) {
                LivenessLauncher.reasonTrack.timeOut()
                viewModel.recording = false

                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        flash = false,
                        processingState = CaptureResultCode.TimeOut,
                        selfieToConfirm = null,
                        errorMessage = null
                    )
                }
            }
        } else {

            // Only the first element is examined. The `!!` throws NullPointerException if that
            // element is null.
            val largestFace = faces.first()!!
            // Passing the longer side makes the centering check receive the same value whether the
            // frame is in portrait or landscape, for example 480 by 640 and 640 by 480 both give
            // 640.
            val maxImageSide = maxOf(imageProxy.width, imageProxy.height)
            // An off-center face ends the frame here, so neither the size check nor any capture
            // step runs for it.
            if (!AppUtils2.isFaceCenteredInRect(
                    largestFace, maxImageSide
                )
            ) {
                LivenessLauncher.reasonTrack.ensureFaceInFrame()
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        directive = Directive.EnsureFaceInFrame,
                        flash = false
                    )
                }
                return
            }
            val boundingBox = largestFace.boundingBox
            val faceArea = DrawableUtils.getRectArea(boundingBox)
            val imageArea = DrawableUtils.getImageArea(inputImage)
            // The ratio is the face box area over the frame area, as computed by DrawableUtils.
            // For example, a face area of 30000 over an image area of 307200 gives about 0.098,
            // which is below 0.1 and prompts MoveCloser. A value of 0.39 passes, and 0.45 prompts
            // MoveAway.
            val faceRatio = faceArea.toFloat() / imageArea
            val minRatio = 0.1f
            val maxRatio = 0.4f
            // Both limits are exclusive of the allowed band, so a ratio of exactly 0.1 or exactly
            // 0.4 counts as in range and proceeds to capture.
            if (faceRatio < minRatio) {
                LivenessLauncher.reasonTrack.moveCloser()
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        directive = Directive.MoveCloser,
                        flash = false
                    )
                }
            } else if (faceRatio > maxRatio) {
                LivenessLauncher.reasonTrack.moveAway()
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        directive = Directive.MoveAway,
                        flash = false
                    )
                }
            } else {
                // Once the selfie has been taken with finalCapture not true, squareStage is set,
                // and every later in-range frame skips the challenge and instead streams its
                // bitmap to the recording until the frame limit is reached.
                if (viewModel.squareStage) {
                    // 处理图像捕获为位图
                    val bitmap = ApiResponseCallback.imageProxyToBitmap(imageProxy)
                    // A frame whose bitmap cannot be built is dropped before lastFrameMillis or
                    // the frame count change, so it does not count toward the limit.
                    if (bitmap == null) {
                        LivenessLauncher.reasonTrack.bitmapEmpty()
                        return
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    LivenessLogger.logDebug("analyze record------------")
                    // lastFrameMillis is stamped only after a usable bitmap exists. The check that
                    // follows is inclusive, so a frame is still posted when squareFrameCount
                    // equals MAX_SQUARE_FRAMES, and a finalCapture of null counts as not final.
                    viewModel.lastFrameMillis = currentTimeMillis
                    // 检查是否需要继续录制
                    if (viewModel.squareFrameCount <= viewModel.MAX_SQUARE_FRAMES && viewModel.finalCapture != true) {
                        // 更新UI状态为准备捕获
                        viewModel.uiState.update { currentState ->
                            currentState.copy(
                                directive = Directive.SquarelyFaceInFrame,
                                flash = true
                            )
                        }
                        // The bitmap is handed to the drawer's own handler, so drawing runs on
                        // that handler's thread rather than in this callback. If surfaceDrawer or
                        // its handler is null, the frame is silently skipped, but the count below
                        // still increases.
                        viewModel.surfaceDrawer?.let { listener ->
                            listener.handler?.post(
                                DispatchRunnable(
                                    20,
                                    listener,
                                    bitmap
                                )
                            )
                        }
                        // The count advances once per accepted frame, whether or not it was
                        // actually posted, and it is what eventually routes frames into the
                        // finishing branch.
                        viewModel.squareFrameCount++
                    } else {
                        // Clearing squareStage means any later frame handled here goes back
                        // through the challenge path instead of the recording path.
                        viewModel.recording = false
                        viewModel.squareStage = false
                        // 结束编码器
                        viewModel.surfaceDrawer?.apply {
                            // The handler runs posts in FIFO order, so this task runs after every
                            // bitmap already queued by the branch above.
                            handler?.post(EncoderTask(this, 2))
                        }

                        // Progress jumps to full and the selfie saved earlier in the challenge
                        // path is offered for confirmation.
                        viewModel.uiState.update { currentState ->
                            currentState.copy(
                                progress = 1.0f,
                                selfieToConfirm = viewModel.selfieFile
                            )
                        }
                    }
                } else {
                    // A null config or a null service level compares unequal to 2. In that case an
                    // in-range frame outside the square stage changes nothing.
                    val service = LivenessLauncher.livenessConfig?.serviceLevel
                    if (service == 2) {
                        // The flag becomes true when either eye falls below eyeOpenThreshold, that
                        // is, when the eyes look closed. A Blink prompt is shown only while it is
                        // false, so the user must close their eyes for the frame to count.
                        var shouldDisplayBlink = false
                        val leftEye = largestFace.leftEyeOpenProbability
                        val rightEye = largestFace.rightEyeOpenProbability
                        // The size of this list is the number of frames counted so far. It drives
                        // both the challenge schedule and the progress value.
                        val listeners = viewModel.capturedFiles
                        val minFaces = viewModel.livenessCount
                        // Blink prompts are only evaluated when both eye probabilities are known
                        if (leftEye != null && rightEye != null) {
                            if (leftEye < viewModel.eyeOpenThreshold || rightEye < viewModel.eyeOpenThreshold) {
                                shouldDisplayBlink = true
                            }
                            // With more than two required frames, the first half is collected
                            // freely. For example, with minFaces = 5, sizes 0 to 2 pass straight
                            // through, while at sizes 3 and 4 an eyes-open frame prompts Blink and
                            // returns, and only an eyes-closed frame is counted.
                            if (minFaces > 2) {
                                val liveness = listeners.size > (minFaces / 2)
                                if (liveness && !shouldDisplayBlink && listeners.size != minFaces) {
                                    LivenessLauncher.reasonTrack.blink()
                                    viewModel.uiState.update {
                                        it.copy(
                                            directive = Directive.Blink
                                        )
                                    }
                                    return
                                }
                            } else if (minFaces > 1) {
                                // With exactly two required frames, the first is counted freely
                                // and the second needs closed eyes. For example, at size 1 an
                                // eyes-open frame prompts Blink, and at size 2 the prompt no
                                // longer applies.
                                val liveness = listeners.size >= 1
                                if (liveness && !shouldDisplayBlink && listeners.size != minFaces) {
                                    LivenessLauncher.reasonTrack.blink()
                                    viewModel.uiState.update {
                                        it.copy(
                                            directive = Directive.Blink
                                        )
                                    }
                                    return
                                }
                            } else if (listeners.size == 0 && !shouldDisplayBlink) {
                                // With one or fewer required frames, the prompt appears only
                                // before anything has been collected. The first counted frame
                                // therefore needs closed eyes, and once a frame is in the list the
                                // challenge no longer blocks.
                                LivenessLauncher.reasonTrack.blink()
                                viewModel.uiState.update {
                                    it.copy(
                                        directive = Directive.Blink
                                    )
                                }
                                return
                            }
                        }
                        // This step is also reached whenever either eye probability is null. In
                        // that case the whole challenge is skipped and shouldDisplayBlink stays
                        // false, so the frame is treated as eyes-open.
                        viewModel.uiState.update {
                            it.copy(
                                directive = Directive.Capturing
                            )
                        }
                        // A failed bitmap conversion returns after Capturing has already been
                        // shown, so the directive stays Capturing until a later frame changes it.
                        val bitmap = ApiResponseCallback.imageProxyToBitmap(imageProxy)
                        if (bitmap == null) {
                            LivenessLauncher.reasonTrack.bitmapEmpty()
                            return
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        viewModel.lastFrameMillis = currentTimeMillis
                        // Progress is measured against totalLiveness, while minFaces decides when
                        // collection stops. For example, after the second file with totalLiveness
                        // = 5, progress is 2 / 5 = 0.4.
                        val maxAttempts = viewModel.totalLiveness
                        // Below the target, a new liveness file is appended for this frame and
                        // nothing else is saved. No selfie is taken in this branch.
                        if (listeners.size < minFaces) {
                            listeners.add(
                                DrawableUtils.createImageFile("liveness")
                            )
                            viewModel.uiState.update { currentState ->
                                currentState.copy(
                                    progress = listeners.size.toFloat() / maxAttempts
                                )
                            }
                            // The reported current value is the list size after the append, for
                            // example 3 when the third file has just been added.
                            LivenessLauncher.reasonTrack.collectLiveness()
                            LivenessLauncher.livenessConfig?.monitor?.report(
                                FaceCaptureEvents.successCaptureFace.value,
                                mutableMapOf(
                                    "event_desc" to FaceCaptureEvents.successCaptureFace.desc,
                                    "scene" to (LivenessLauncher.lastScene
                                        ?: -1),
                                    "current" to listeners.size,
                                    "total" to maxAttempts,
                                    "transactionId" to (viewModel.transactionId
                                        ?: ""),
                                    "uuid" to (LivenessLauncher.sessionUuid
                                        ?: "")
                                ),
                            )

                        } else {
                            // Once the target is met, only a frame with the eyes judged open
                            // becomes the selfie. An eyes-closed frame here does nothing and waits
                            // for the next one.
                            if (!shouldDisplayBlink) {
                                // The bitmap is written to a new selfie file at the view model's
                                // previewSize. selfieFile must be set before the square stage or
                                // the finishing branch reads it.
                                viewModel.selfieFile = DrawableUtils.createImageFile("selfie")
                                DrawableUtils.saveBitmapToFile(
                                    bitmap,
                                    viewModel.selfieFile!!,
                                    viewModel.previewSize
                                )
                                // A finalCapture of null counts as not final. Entering the square
                                // stage makes the branch at the top of the method handle all
                                // following in-range frames.
                                if (viewModel.finalCapture != true) {
                                    viewModel.squareStage = true
                                    viewModel.uiState.update { currentState ->
                                        currentState.copy(
                                            progress = 1.0f,
                                            directive = Directive.SquarelyFaceInFrame,
                                            flash = true
                                        )
                                    }
                                    viewModel.surfaceDrawer?.apply {
                                        // The encoder task is posted with 0 on the same handler
                                        // that later receives the square-stage bitmaps, so it runs
                                        // before any of them.
                                        handler?.post(EncoderTask(this, 0))
                                    }
                                } else {
                                    // When the capture is final, recording stops immediately and
                                    // the selfie goes straight to confirmation without a square
                                    // stage.
                                    viewModel.recording = false
                                    viewModel.uiState.update { currentState ->
                                        currentState.copy(
                                            progress = 1.0f,
                                            selfieToConfirm = viewModel.selfieFile
                                        )
                                    }
                                }
                                LivenessLauncher.reasonTrack.collectLiveness()
                                // The selfie file is never added to the list, so the count is
                                // reported as size plus one. For example, with minFaces = 3 the
                                // report says 4.
                                LivenessLauncher.livenessConfig?.monitor?.report(
                                    FaceCaptureEvents.successCaptureFace.value,
                                    mutableMapOf(
                                        "event_desc" to FaceCaptureEvents.successCaptureFace.desc,
                                        "scene" to (LivenessLauncher.lastScene
                                            ?: -1),
                                        "current" to listeners.size + 1,
                                        "total" to maxAttempts,
                                        "transactionId" to (viewModel.transactionId
                                            ?: ""),
                                        "uuid" to (LivenessLauncher.sessionUuid
                                            ?: "")
                                    ),
                                )

                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same gates as the video flow to a selfie view model, without flash, recording or
     * a square stage. Service level 1 runs a smile challenge, and level 2 runs a blink challenge
     * with qualityThreshold.
     */
    private fun handleSelfieLiveness(faces: List<Face?>) {
        // The cast exposes the selfie-specific fields ready, listeners, minFaces, maxAttempts,
        // imageFile and mode.
        val viewModel = viewModel as SelfieViewModel
        if (faces.isEmpty()) {
            LivenessLauncher.reasonTrack.ensureFaceInFrame()
            viewModel.uiState.update { currentState ->
                currentState.copy(
                    directive = Directive.EnsureFaceInFrame
                )
            }
            // On timeout, ready is cleared and processingState becomes TimeOut. The
            // EnsureFaceInFrame directive set just above remains.
            if (startTime > viewModel.timeoutMillis) {
                LivenessLauncher.reasonTrack.timeOut()
                viewModel.ready = false

                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        processingState = CaptureResultCode.TimeOut,
                        selfieToConfirm = null,
                        errorMessage = null
                    )
                }
            }
        } else {

            // Only the first face is used, and a null first element throws NullPointerException
            // through the `!!`.
            val largestFace = faces.first()!!
            val maxImageSide = maxOf(imageProxy.width, imageProxy.height)
            if (!AppUtils2.isFaceCenteredInRect(
                    largestFace, maxImageSide
                )
            ) {
                // An off-center face returns here, so the size gate and the challenge are not
                // evaluated for this frame.
                LivenessLauncher.reasonTrack.ensureFaceInFrame()
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        directive = Directive.EnsureFaceInFrame
                    )
                }
                return
            }
            val boundingBox = largestFace.boundingBox
            val faceArea = DrawableUtils.getRectArea(boundingBox)
            val imageArea = DrawableUtils.getImageArea(inputImage)
            // The same band applies as in the video flow. A face area of 150000 over an image area
            // of 307200 gives about 0.49, which prompts MoveAway.
            val faceRatio = faceArea.toFloat() / imageArea
            val minRatio = 0.1f
            val maxRatio = 0.4f
            if (faceRatio < minRatio) {
                LivenessLauncher.reasonTrack.moveCloser()
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        directive = Directive.MoveCloser
                    )
                }
            } else if (faceRatio > maxRatio) {
                LivenessLauncher.reasonTrack.moveAway()
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        directive = Directive.MoveAway
                    )
                }
            } else {
                val service = LivenessLauncher.livenessConfig?.serviceLevel
                // Service levels other than 1 or 2, including a null config, leave an in-range
                // frame without any directive change.
                if (service == 1) {
                    // The flag is true when the smile probability exceeds faceThreshold, and a
                    // missing probability counts as 0.0. A Smile prompt is shown only while the
                    // flag is false, so counted frames after the free ones must show a smile.
                    var shouldDisplaySmile = (largestFace.smilingProbability
                        ?: 0.0f) > viewModel.faceThreshold
                    val listeners = viewModel.listeners
                    val minFaces = viewModel.minFaces
                    // This uses the same schedule as the blink challenge. For example, with
                    // minFaces = 4, sizes 0 to 2 pass freely and size 3 needs a smiling frame.
                    // Unlike the blink case, the check runs even when the probability is missing,
                    // and then the frame is treated as not smiling.
                    if (minFaces > 2) {
                        val liveness = listeners.size > (minFaces / 2)
                        if (liveness && !shouldDisplaySmile && listeners.size != minFaces) {
                            LivenessLauncher.reasonTrack.smile()
                            viewModel.uiState.update {
                                it.copy(
                                    directive = Directive.Smile
                                )
                            }
                            return
                        }
                    } else if (minFaces > 1) {
                        val liveness = listeners.size >= 1
                        if (liveness && !shouldDisplaySmile && listeners.size != minFaces) {
                            LivenessLauncher.reasonTrack.smile()
                            viewModel.uiState.update {
                                it.copy(
                                    directive = Directive.Smile
                                )
                            }
                            return
                        }
                    } else if (listeners.size == 0 && !shouldDisplaySmile) {
                        LivenessLauncher.reasonTrack.smile()
                        viewModel.uiState.update {
                            it.copy(
                                directive = Directive.Smile
                            )
                        }
                        return
                    }
                    // Reached when the smile challenge did not return. The frame is either
                    // collected or considered as the selfie.
                    viewModel.uiState.update {
                        it.copy(
                            directive = Directive.Capturing
                        )
                    }
                    val bitmap = ApiResponseCallback.imageProxyToBitmap(imageProxy)
                    if (bitmap == null) {
                        LivenessLauncher.reasonTrack.bitmapEmpty()
                        return
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    // The selfie view model records startTimeMillis here, whereas the video flow
                    // stamps lastFrameMillis at the same point.
                    viewModel.startTimeMillis = currentTimeMillis
                    val maxAttempts = viewModel.maxAttempts
                    // Below minFaces, a liveness file is appended and progress becomes size over
                    // maxAttempts. For example, 1 / 3 gives about 0.33.
                    if (listeners.size < minFaces) {
                        listeners.add(
                            DrawableUtils.createImageFile("liveness")
                        )
                        viewModel.uiState.update { currentState ->
                            currentState.copy(
                                progress = listeners.size.toFloat() / maxAttempts
                            )
                        }
                        LivenessLauncher.reasonTrack.collectLiveness()
                        LivenessLauncher.livenessConfig?.monitor?.report(
                            FaceCaptureEvents.successCaptureFace.value,
                            mutableMapOf(
                                "event_desc" to FaceCaptureEvents.successCaptureFace.desc,
                                "scene" to (LivenessLauncher.lastScene
                                    ?: -1),
                                "current" to listeners.size,
                                "total" to maxAttempts,
                                "transactionId" to (viewModel.transactionId
                                    ?: ""),
                                "uuid" to (LivenessLauncher.sessionUuid
                                    ?: "")
                            ),
                        )

                    } else {
                        // Past the target, a frame that is not smiling is ignored, so the selfie
                        // is taken only from a frame where the smile probability exceeds
                        // faceThreshold.
                        if (!shouldDisplaySmile) {
                            // Mode 2 uses the default image file and saves through
                            // saveBitmapWithPreview. Every other mode creates a "selfie" file and
                            // saves through saveBitmapToFile.
                            viewModel.imageFile =
                                if (viewModel.mode == 2) DrawableUtils.createDefaultImageFile() else DrawableUtils.createImageFile(
                                    "selfie"
                                )
                            if (viewModel.mode == 2) {
                                DrawableUtils.saveBitmapWithPreview(
                                    bitmap,
                                    viewModel.imageFile,
                                    viewModel.previewSize
                                )
                            } else {
                                DrawableUtils.saveBitmapToFile(
                                    bitmap,
                                    viewModel.imageFile,
                                    viewModel.previewSize
                                )
                            }
                            // Clearing ready goes together with offering imageFile for
                            // confirmation and setting progress to full.
                            viewModel.ready = false
                            viewModel.uiState.update { currentState ->
                                currentState.copy(
                                    progress = 1.0f,
                                    selfieToConfirm = viewModel.imageFile
                                )
                            }
                            LivenessLauncher.reasonTrack.collectLiveness()
                            // This is reported as size plus one because the selfie is not stored
                            // in listeners.
                            LivenessLauncher.livenessConfig?.monitor?.report(
                                FaceCaptureEvents.successCaptureFace.value,
                                mutableMapOf(
                                    "event_desc" to FaceCaptureEvents.successCaptureFace.desc,
                                    "scene" to (LivenessLauncher.lastScene
                                        ?: -1),
                                    "current" to listeners.size + 1,
                                    "total" to maxAttempts,
                                    "transactionId" to (viewModel.transactionId
                                        ?: ""),
                                    "uuid" to (LivenessLauncher.sessionUuid
                                        ?: "")
                                ),
                            )

                            return
                        }
                    }
                } else if (service == 2) {
                    // The blink challenge for selfies compares each eye with qualityThreshold,
                    // where the video flow uses eyeOpenThreshold. Otherwise its rules match the
                    // video challenge.
                    var shouldDisplayBlink = false
                    val leftEye = largestFace.leftEyeOpenProbability
                    val rightEye = largestFace.rightEyeOpenProbability
                    val listeners = viewModel.listeners
                    val minFaces = viewModel.minFaces
                    // Blink prompts are only evaluated when both eye probabilities are known
                    if (leftEye != null && rightEye != null) {
                        if (leftEye < viewModel.qualityThreshold || rightEye < viewModel.qualityThreshold) {
                            shouldDisplayBlink = true
                        }
                        // For example, with minFaces = 3, sizes 0 and 1 pass freely, and at size 2
                        // an eyes-open frame prompts Blink and returns.
                        if (minFaces > 2) {
                            val liveness = listeners.size > (minFaces / 2)
                            if (liveness && !shouldDisplayBlink && listeners.size != minFaces) {
                                LivenessLauncher.reasonTrack.blink()
                                viewModel.uiState.update {
                                    it.copy(
                                        directive = Directive.Blink
                                    )
                                }
                                return
                            }
                        } else if (minFaces > 1) {
                            val liveness = listeners.size >= 1
                            if (liveness && !shouldDisplayBlink && listeners.size != minFaces) {
                                LivenessLauncher.reasonTrack.blink()
                                viewModel.uiState.update {
                                    it.copy(
                                        directive = Directive.Blink
                                    )
                                }
                                return
                            }
                        } else if (listeners.size == 0 && !shouldDisplayBlink) {
                            LivenessLauncher.reasonTrack.blink()
                            viewModel.uiState.update {
                                it.copy(
                                    directive = Directive.Blink
                                )
                            }
                            return
                        }
                    }
                    // This step is also reached when either eye probability is null, because the
                    // challenge block is then skipped entirely.
                    viewModel.uiState.update {
                        it.copy(
                            directive = Directive.Capturing
                        )
                    }
                    val bitmap = ApiResponseCallback.imageProxyToBitmap(imageProxy)
                    if (bitmap == null) {
                        LivenessLauncher.reasonTrack.bitmapEmpty()
                        return
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    viewModel.startTimeMillis = currentTimeMillis
                    val maxAttempts = viewModel.maxAttempts
                    // Below the target, one liveness file is added per accepted frame, and the
                    // progress denominator is maxAttempts rather than minFaces.
                    if (listeners.size < minFaces) {
                        listeners.add(
                            DrawableUtils.createImageFile("liveness")
                        )
                        viewModel.uiState.update { currentState ->
                            currentState.copy(
                                progress = listeners.size.toFloat() / maxAttempts
                            )
                        }
                        LivenessLauncher.reasonTrack.collectLiveness()
                        LivenessLauncher.livenessConfig?.monitor?.report(
                            FaceCaptureEvents.successCaptureFace.value,
                            mutableMapOf(
                                "event_desc" to FaceCaptureEvents.successCaptureFace.desc,
                                "scene" to (LivenessLauncher.lastScene
                                    ?: -1),
                                "current" to listeners.size,
                                "total" to maxAttempts,
                                "transactionId" to (viewModel.transactionId
                                    ?: ""),
                                "uuid" to (LivenessLauncher.sessionUuid
                                    ?: "")
                            ),
                        )

                    } else {
                        // The selfie is taken only from a frame with both eyes at or above
                        // qualityThreshold, or from one where the eye probabilities are missing.
                        if (!shouldDisplayBlink) {
                            viewModel.imageFile =
                                if (viewModel.mode == 2) DrawableUtils.createDefaultImageFile() else DrawableUtils.createImageFile(
                                    "selfie"
                                )
                            if (viewModel.mode == 2) {
                                DrawableUtils.saveBitmapWithPreview(
                                    bitmap,
                                    viewModel.imageFile,
                                    viewModel.previewSize
                                )
                            } else {
                                DrawableUtils.saveBitmapToFile(
                                    bitmap,
                                    viewModel.imageFile,
                                    viewModel.previewSize
                                )
                            }
                            // As in the smile path, clearing ready and publishing selfieToConfirm
                            // end the collection for this view model.
                            viewModel.ready = false
                            viewModel.uiState.update { currentState ->
                                currentState.copy(
                                    progress = 1.0f,
                                    selfieToConfirm = viewModel.imageFile
                                )
                            }
                            LivenessLauncher.reasonTrack.collectLiveness()
                            // The reported current value counts the selfie on top of the collected
                            // liveness files.
                            LivenessLauncher.livenessConfig?.monitor?.report(
                                FaceCaptureEvents.successCaptureFace.value,
                                mutableMapOf(
                                    "event_desc" to FaceCaptureEvents.successCaptureFace.desc,
                                    "scene" to (LivenessLauncher.lastScene
                                        ?: -1),
                                    "current" to listeners.size + 1,
                                    "total" to maxAttempts,
                                    "transactionId" to (viewModel.transactionId
                                        ?: ""),
                                    "uuid" to (LivenessLauncher.sessionUuid
                                        ?: "")
                                ),
                            )

                            return
                        }
                    }
                }
            }
        }
    }
}
