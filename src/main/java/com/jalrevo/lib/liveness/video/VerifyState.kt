package com.jalrevo.lib.liveness.video

import androidx.annotation.StringRes
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.Directive
import liveness.R

/**
 * One state of the video check as [VideoActivityV2] shows it: [errorCode] [NONE] is the capture
 * itself (the tip and the progress, or the start of the recording), any other code a processing
 * step or the user's choice in a dialog.
 */
data class VerifyState(
    val errorCode: Int = NONE,
    val isStartRecording: Boolean? = null,
    val tips: VerifyTips = VerifyTips.InitialInstruction,
    val progress: Float = 0f
) {
    companion object {
        const val NONE = 0
        /** The selfie and frames are being uploaded and checked. */
        const val PROCESSING = 1
        const val SUCCESS = 2
        const val FAILED = 3
        /** No face was found within the time limit. */
        const val TIMEOUT = 4
        /** The user asked for a new attempt. */
        const val RETRY = 5
        /** The user left the check. */
        const val QUIT = 6

        @JvmStatic
        fun codeOf(code: CaptureResultCode): Int = when (code) {
            CaptureResultCode.InProgress -> PROCESSING
            CaptureResultCode.Success -> SUCCESS
            CaptureResultCode.Error -> FAILED
            CaptureResultCode.TimeOut -> TIMEOUT
        }
    }
}

/**
 * The tip under the preview for each [Directive], as a string resource named after the
 * directive's text key.
 */
enum class VerifyTips(@StringRes val tipsRes: Int) {
    InitialInstruction(R.string.smart_selfie_directive_initial_instruction),
    MoveCloser(R.string.smart_selfie_directive_move_closer),
    EnsureFaceInFrame(R.string.smart_selfie_directive_ensure_face_in_frame),
    MoveAway(R.string.smart_selfie_directive_move_away),
    SquarelyFaceInFrame(R.string.smart_selfie_directive_squarely_face_in_frame),
    Smile(R.string.smart_selfie_directive_smile),
    Capturing(R.string.smart_selfie_directive_capturing),
    Blink(R.string.smart_selfie_directive_blink),
    Mouth(R.string.smart_selfie_directive_mouth),
    NodHead(R.string.smart_selfie_directive_nod_head),
    ShakeHead(R.string.smart_selfie_directive_shake_head),
    HoldOn(R.string.smart_selfie_directive_hold_on);

    companion object {
        @JvmStatic
        fun of(directive: Directive): VerifyTips = valueOf(directive.name)
    }
}
