package app.liveness.selfie

import android.graphics.Bitmap
import app.lang.LanguageManager
import com.jalrevo.lib.liveness.ui.FaceCaptureStatus
import java.io.File

/**
 * The defaults are the state before any capture: the first instruction, no progress, and no selfie
 * or result.
 */
data class SelfieUiState(
	val directive: Directive = Directive.InitialInstruction,
	val progress: Float = 0f,
	val flash: Boolean? = false,
	val selfieToConfirm: File? = null,
	val processingState: CaptureResultCode? = null,
	val errorMessage: String? = null,
	val lastImage: Bitmap? = null
) {
	/** The directive's text in the user's language, as the screens show it under the preview. */
	val hintText: String
		get() = LanguageManager.getInstance().getString(directive.textKey)

	/**
	 * The capture's stage: a matched upload is FACE_MATCH_SUCCESS, a taken selfie or a started
	 * upload COMPLETED, the first instruction NONE, and any later directive CAPTURED.
	 */
	val status: FaceCaptureStatus
		get() = when {
			processingState == CaptureResultCode.Success -> FaceCaptureStatus.FACE_MATCH_SUCCESS
			selfieToConfirm != null || processingState != null -> FaceCaptureStatus.COMPLETED
			directive == Directive.InitialInstruction -> FaceCaptureStatus.NONE
			else -> FaceCaptureStatus.CAPTURED
		}

	/**
	 * The state the screens show: while the directive asks the user to fix the face's position
	 * (closer, away, in frame, squarely) and no other message is set, that directive's text is
	 * the message; any other state is unchanged.
	 */
	fun withQualityMessage(): SelfieUiState = when (directive) {
		Directive.MoveCloser, Directive.EnsureFaceInFrame, Directive.MoveAway, Directive.SquarelyFaceInFrame ->
			if (errorMessage == null) copy(errorMessage = hintText) else this
		else -> this
	}
}
