/*
 * Acts as a function object for errors. Type 0 treats the error as a recording failure: it flags
 * the view model, detaches the drawer's session callback and posts an EncoderTask to the drawer's
 * handler. Any other type stores the error as the result and moves the UI into the Error state.
 */
package app.liveness.video

import app.liveness.selfie.CaptureResultCode
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.video.VideoViewModel
import kotlinx.coroutines.flow.update

/**
 * video录制或上传错误
 */
class VideoErrorHandler(
    private val viewModel: VideoViewModel,
    private val type: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when (type) {
            0 -> {
                // 录制失败：标记状态并通知录制会话
                LivenessLogger.logError("Error record faces video")
                viewModel.videoRecordFailed = true
                // With session cleared, later encoder onError calls on this drawer invoke nothing.
                viewModel.surfaceDrawer?.let { drawer ->
                    drawer.session = null
                    drawer.handler?.post(EncoderTask(drawer, 2))
                }
                LivenessLauncher.reasonTrack.recordVideoError()
            }
            else -> {
                val errorResult = LiveIDResult.Error(e)
                viewModel.result = errorResult
                viewModel.uiState.update { it.copy(processingState = CaptureResultCode.Error, errorMessage = null) }
            }
        }
    }
}
