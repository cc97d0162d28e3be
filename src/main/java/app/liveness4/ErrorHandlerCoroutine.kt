/*
 * Prints the throwable's stack trace, calls detectError on LivenessLauncher.reasonTrack, and then
 * sends ShowError on the view model's event channel.
 */
package app.liveness4

import app.liveness.selfie.LivenessErrorCode
import app.liveness.ui.LivenessLauncher
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.v2.LivenessViewModel

class ErrorHandlerCoroutine(private val viewModel: LivenessViewModel) {
    suspend fun run(throwable: Throwable) {
        throwable.printStackTrace()
        LivenessLauncher.reasonTrack.detectError()
        // The throwable is not passed on, so every failure reaches the UI with the same
        // AnalyzeImageError code and message.
        viewModel.eventChannel.send(
            ShowError(
                LiveIDException(
                    LivenessErrorCode.AnalyzeImageError.code,
                    LivenessErrorCode.AnalyzeImageError.message
                )
            )
        )
    }
}
