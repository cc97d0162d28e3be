package app.liveness.selfie

import android.graphics.Bitmap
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
)
