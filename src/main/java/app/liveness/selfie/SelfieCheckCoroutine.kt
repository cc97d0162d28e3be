/*
 * Runs the same upload-then-check sequence as the face flow, but for a SelfieViewModel. It uploads
 * the file and reports a monitor event keyed by the view model's transactionId. It then runs
 * emulator detection, calls the check endpoint and publishes the result and UI state. The check is
 * timed with two clock readings instead of a measured block. On failure, the code also drops
 * matching listeners before deleting the stored image.
 */
package app.liveness.selfie

import androidx.camera.core.impl.StringFormatter
import util.CommonUtils
import app.liveness.ui.LivenessLauncher
import com.snail.antifake.jni.EmulatorDetectUtil
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import app.teller.CallbackDispatcher
import com.jalrevo.lib.liveness.model.CheckRequest
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.model.UploadRequestV2
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.result.LiveSelfieResult
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModel
import java.io.File
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.selfieCheckCoroutine(
	file: File,
	transactionId: String,
	selfieViewModel: SelfieViewModel,
	selfieBizId: String,
	requestType: Int
) {
	val body = UploadRequestV2(file)
	val span = measureTimeMillis {
		LivenessLauncher.uploadApi.uploadV2(transactionId, body)
	}
	LivenessLogger.logDebug("uploadV2 cost : ${span}ms")

	LivenessLauncher.livenessConfig?.monitor?.report(
		FaceCaptureEvents.uploadFaceImage.value, mapOf(
			"event_desc" to FaceCaptureEvents.uploadFaceImage.desc,
			"scene" to (LivenessLauncher.lastScene
				?: -1),
			"transactionId" to (selfieViewModel.transactionId
				?: ""),
			"uuid" to (LivenessLauncher.sessionUuid
				?: "")
		)
	)
	val checkRequest = CheckRequest(selfieBizId, requestType)
	// The detection is started on the IO dispatcher and awaited immediately, so the request is
	// never sent before its systemType is settled.
	if (async(Dispatchers.IO) {
			selfieSystemCheck()
		}.await()) {
		checkRequest.systemType = 1
	}
	// This timing covers only building the path and the check call, not the upload or the emulator
	// detection before it.
	val time = System.currentTimeMillis()
	// takeIf keeps checkPath only when it is non-empty, so both null and "" lead to the default
	// path, as does a null result from concat.
	val checkPath = LivenessLauncher.livenessConfig?.checkPath.takeIf { it?.isNotEmpty() == true }
	val config = checkPath?.let { StringFormatter.concat(LivenessLauncher.livenessConfig?.baseUrl, it) }
		?: "/api/validator/liveness/checkV2"
	val check = LivenessLauncher.api.check(config, checkRequest)
	LivenessLogger.logDebug("check cost : ${System.currentTimeMillis() - time}ms")
	if (CommonUtils.isSuccessResponse(check)) {
		val selfieResult = LiveSelfieResult(check)
		selfieViewModel.result = LiveIDResult.Success(selfieResult)
		selfieViewModel.uiState.update {
			it.copy(processingState = CaptureResultCode.Success)
		}
	} else {
		// With no code and no message in the response, the error message becomes "Unknown
		// Error[]".
		val respCode = check.respCode.orEmpty()
		val msg = (check.respMsg ?: "Unknown Error") + "[${respCode}]"
		selfieViewModel.result = LiveIDResult.Error(
			LiveIDException(
				respCode,
				msg,
				addition = check.addition
			)
		)
		// A listener is removed only when the dispatcher returns exactly true for it; a false or
		// null answer keeps it.
		selfieViewModel.listeners.removeAll { CallbackDispatcher(26).invoke(it) == true }
		selfieViewModel.imageFile?.delete()
		selfieViewModel.imageFile = null
		// selfieToConfirm is cleared in the same update that sets Error, and the screen shows the
		// raw respMsg without the code suffix.
		selfieViewModel.uiState.update {
			it.copy(
				selfieToConfirm = null,
				processingState = CaptureResultCode.Error,
				errorMessage = check.respMsg
			)
		}
	}
}

/** An emulator is reported to the check as system type 1 (as LivenessUploadCheck does). */
private fun selfieSystemCheck(): Boolean = EmulatorDetectUtil.isEmulatorFromAll(LivenessLauncher.appContext)
