/*
 * Uploads the recorded liveness video, then asks the server to check it. The outcome goes to the
 * view model's event channel, either as a final result or as an error. The upload, the monitor
 * report, the emulator check and the check request run strictly in sequence, and each suspends
 * before the next starts. Whatever happens, the state's isProcessing flag is cleared at the end.
 */
package app.liveness4

import util.CommonUtils
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import app.util.toLiveIDException
import com.snail.antifake.jni.EmulatorDetectUtil
import com.jalrevo.lib.liveness.model.CheckRequest
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.model.UploadRequestV2
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.result.LiveSelfieResult
import com.jalrevo.lib.liveness.v2.LivenessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import java.io.File

class LivenessUploadCheck(
    private val videoFile: File,
    private val uploadName: String,
    private val viewModel: LivenessViewModel,
    private val checkName: String,
    private val checkType: Int
) {

    /**
     * Holds the start time of the check request only, used to log how long that call took.
     */
    private var startTimeMillis: Long = 0

    suspend fun run(scope: CoroutineScope) {
        val stateFlow = viewModel.stateFlow
        val eventChannel = viewModel.eventChannel
        try {
            val uploadRequest = UploadRequestV2(videoFile)
            val uploadStartTime = System.currentTimeMillis()
            LivenessLauncher.uploadApi.uploadV2(uploadName, uploadRequest)
            LivenessLogger.logDebug("uploadV2 cost : ${System.currentTimeMillis() - uploadStartTime}ms")
            // Reported only when a monitor is configured. A missing scene becomes -1, and a
            // missing transaction id or uuid becomes an empty string.
            LivenessLauncher.livenessConfig?.monitor?.let { monitor ->
                val event = FaceCaptureEvents.uploadFaceImage
                monitor.report(event.value, mapOf(
                    "event_desc" to event.desc,
                    "scene" to (LivenessLauncher.lastScene ?: -1),
                    "transactionId" to (viewModel.transactionId ?: ""),
                    "uuid" to (LivenessLauncher.sessionUuid ?: "")
                ))
            }

            val checkRequest = CheckRequest(checkName, checkType)

            // Awaited at once, so the check is only sent once the emulator check has returned;
            // on an emulator the request carries system type 1.
            val isEmulator = scope.async {
                EmulatorDetectUtil.isEmulatorFromAll(LivenessLauncher.appContext)
            }.await()
            if (isEmulator) {
                checkRequest.systemType = 1
            }

            startTimeMillis = System.currentTimeMillis()
            // A non-empty checkPath is appended to baseUrl, so baseUrl B and path /p give B/p. A
            // null or empty path falls back to the fixed relative path.
            val checkUrl = LivenessLauncher.livenessConfig?.checkPath?.takeIf { it.isNotEmpty() }
                ?.let { "${LivenessLauncher.livenessConfig?.baseUrl}$it" }
                ?: "/api/validator/liveness/checkV2"
            val result = LivenessLauncher.api.check(checkUrl, checkRequest)
            LivenessLogger.logDebug("check cost : ${System.currentTimeMillis() - startTimeMillis}ms")
            if (CommonUtils.isSuccessResponse(result)) {
                val successResult = LiveIDResult.Success(LiveSelfieResult(result))
                eventChannel.send(FinishWithResult(successResult))
            } else {
                // Example: respCode E1 with no respMsg gives the message Unknown Error[E1], and a
                // null code leaves the brackets empty.
                val errorCode = result.respCode ?: ""
                val errorMessage = result.respMsg ?: "Unknown Error"
                // The video is removed only on an unsuccessful check response. A thrown exception
                // leaves it in place.
                videoFile.delete()
                eventChannel.send(
                    ShowError(
                        LiveIDException(
                            errorCode,
                            "$errorMessage[$errorCode]",
                            addition = result.addition
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // An exception from the upload, the report, emulator detection or the check is
            // converted and shown as an error.
            eventChannel.send(ShowError(e.toLiveIDException()))
        } finally {
            stateFlow.update { it.copy(isProcessing = false) }
        }
    }
}
