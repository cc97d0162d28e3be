/*
 * Saves a captured selfie bitmap to a new image file and offers it for confirmation with a
 * mirrored preview. It then records the capture for tracking and monitoring.
 */
package app.liveness4

import android.graphics.Bitmap
import android.graphics.Matrix
import com.jalrevo.lib.liveness.v2.LivenessViewModel
import app.liveness.ui.LivenessLauncher
import app.network2.FaceCaptureEvents
import app.imaging.DrawableUtils
import kotlinx.coroutines.flow.update

class SelfieCaptureProcessor(
    private val viewModel: LivenessViewModel,
    private val bitmap: Bitmap
) {

    suspend fun run() {
        val previewSize = viewModel.previewSize
        val tempFile = DrawableUtils.createImageFile("selfie")
        // Stored before saving, so the state update below reads the same file through
        // viewModel.tempFile.
        viewModel.tempFile = tempFile

        // 保存选中的自拍照并记录路径
        if (viewModel.taskCount == 2) {
            DrawableUtils.saveBitmapTypeTwo(bitmap, tempFile, previewSize)
        } else {
            DrawableUtils.saveSelfieBitmap(bitmap, tempFile, previewSize)
        }

        // 更新 UI 状态
        viewModel.stateFlow.update { 
            it.copy(
                isProcessing = false,
                selfieToConfirm = viewModel.tempFile,
                lastImage = viewModel.run {
                    // preScale(-1, 1) flips the x axis and gives a horizontally mirrored copy. The
                    // bitmap saved to the file stays unmirrored.
                    val matrix = Matrix().apply { preScale(-1f, 1f) }
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                }
            ) 
        }

        // Runs after the UI state update, so the selfie is already offered for confirmation when
        // tracking and the success event are reported.
        LivenessLauncher.reasonTrack.collectLiveness()
        LivenessLauncher.livenessConfig?.monitor?.let { monitor ->
            val event = FaceCaptureEvents.successCaptureFace
            monitor.report(event.value, mapOf(
                "event_desc" to event.desc,
                "scene" to (LivenessLauncher.lastScene ?: -1),
                "total" to viewModel.maxAttempts,
                "transactionId" to (viewModel.transactionId ?: ""),
                "uuid" to (LivenessLauncher.sessionUuid ?: "")
            ))
        }
    }
}
