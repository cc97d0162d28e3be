/*
 * Uploads a captured face image, asks the server to check it, and writes the outcome into the
 * FaceViewModel. The steps run strictly in order: upload to the transaction, report a monitor
 * event, run emulator detection, call the check endpoint, then set the view model's result and UI
 * state. On success the result wraps the response. On failure the error carries the response code
 * and message, and the stored image file is deleted and cleared.
 */
package app.liveness.selfie

import androidx.camera.core.impl.StringFormatter
import util.CommonUtils
import app.liveness.ui.LivenessLauncher
import com.snail.antifake.jni.EmulatorDetectUtil
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import com.jalrevo.lib.liveness.model.CheckRequest
import com.jalrevo.lib.liveness.model.CheckResponse
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.model.UploadRequestV2
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.result.LiveSelfieResult
import com.jalrevo.lib.liveness.viewmodel.FaceViewModel
import java.io.File
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.fileCheckCoroutine(
	file: File, // 上传的原始文件
	currentTransactionId: String,
	viewModel: FaceViewModel,
	bizId: String,
	requestType: Int
) {
	val body = UploadRequestV2(file)
	// Only the upload's duration is measured here; if uploadV2 throws, the exception leaves this
	// function before the check request is built or sent.
	val span = measureTimeMillis {
		LivenessLauncher.uploadApi.uploadV2(currentTransactionId, body)
	}
	LivenessLogger.logDebug("uploadV2 cost : ${span}ms")

	LivenessLauncher.livenessConfig?.monitor?.report(
		FaceCaptureEvents.uploadFaceImage.value, mapOf(
			"event_desc" to FaceCaptureEvents.uploadFaceImage.desc,
			"scene" to (LivenessLauncher.lastScene
				?: -1),
			"transactionId" to (viewModel.token
				?: ""),
			"uuid" to (LivenessLauncher.sessionUuid
				?: "")
		)
	)
	// 执行检查请求
	val request = CheckRequest(bizId, requestType)
	// Detection runs on the IO dispatcher but is awaited at once, so the check call always waits
	// for its answer.
	val nothingBlockerAsync = async(Dispatchers.IO) {
		fileSystemCheck()
	}
	if (nothingBlockerAsync.await()) {
		request.systemType = 1
	}
	val response: CheckResponse
	val spanCheck = measureTimeMillis {
		val livenessConfig = LivenessLauncher.livenessConfig
		val checkApiPath = livenessConfig?.checkPath
		// A null or empty checkPath gives the default relative path; otherwise baseUrl and
		// checkPath are joined, and a null from concat falls back to the same default.
		val formattedUrl = if (checkApiPath.isNullOrEmpty()) {
			"/api/validator/liveness/checkV2" // 使用默认值
		} else {
			StringFormatter.concat(LivenessLauncher.livenessConfig?.baseUrl, checkApiPath)
				?: "/api/validator/liveness/checkV2"
		}
		response = LivenessLauncher.api.check(formattedUrl, request)
	}
	LivenessLogger.logDebug("check cost : ${spanCheck}ms")
	if (CommonUtils.isSuccessResponse(response)) {
		val selfieResult = LiveSelfieResult(response)
		viewModel.result = LiveIDResult.Success(selfieResult)
		viewModel.uiState.update {
			it.copy(processingState = CaptureResultCode.Success)
		}
	} else {
		// A missing code becomes an empty string, so a response with no code and no message yields
		// "Unknown Error[]".
		val code = response.respCode.orEmpty()
		val msg = (response.respMsg ?: "Unknown Error") + "[${code}]"
		viewModel.result =
			LiveIDResult.Error(LiveIDException(code, msg, addition = response.addition))
		// 确保 imageFile 被清除，因为它是一个错误结果
		viewModel.imageFile?.delete()
		viewModel.imageFile = null
		// The confirmation image is cleared in the same update that sets Error, and the screen's
		// message is the raw respMsg without the code suffix.
		viewModel.uiState.update { state ->
			state.copy(
				selfieToConfirm = null, // 清除临时图像
				processingState = CaptureResultCode.Error,
				errorMessage = response.respMsg
			)
		}
	}
}

/** An emulator is reported to the check as system type 1 (as LivenessUploadCheck does). */
private fun fileSystemCheck(): Boolean = EmulatorDetectUtil.isEmulatorFromAll(LivenessLauncher.appContext)
