/*
 * An immutable snapshot of the liveness screen that starts at the initial instruction with zero
 * progress and no image.
 */
package app.liveness4

import app.liveness.selfie.Directive

import android.graphics.Bitmap
import java.io.File

data class LivenessUiState(
    val directive: Directive? = Directive.InitialInstruction,
    val progress: Float = 0f,
    val isProcessing: Boolean = false,
    val selfieToConfirm: File? = null,
    val lastImage: Bitmap? = null
)
