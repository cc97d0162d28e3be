/*
 * Uploads captured liveness images, asks the server to check them, and writes the outcome into the
 * VideoViewModel. Mode 1 sends every frame file plus the selfie in one UploadRequest, and any
 * other mode sends only the selfie through uploadV2. After the upload, a monitor event is reported
 * if a monitor is configured, emulator detection runs, and the check call follows, so the check
 * never starts before the upload returns. On failure the view model stores an error, deletes the
 * captured files and the selfie, and clears the selfie waiting for confirmation.
 */
package app.liveness.video

import androidx.camera.core.impl.StringHelpers
import util.CommonUtils
import app.liveness.selfie.CaptureResultCode
import app.liveness.ui.LivenessLauncher
import com.snail.antifake.jni.EmulatorDetectUtil
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import com.jalrevo.lib.liveness.model.CheckRequest
import com.jalrevo.lib.liveness.model.ImageType
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.model.UploadImageInfo
import com.jalrevo.lib.liveness.model.UploadRequest
import com.jalrevo.lib.liveness.model.UploadRequestV2
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.result.LiveSelfieResult
import com.jalrevo.lib.liveness.video.VideoViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * 图片上传和结果检查
 * @param scope CoroutineScope
 * @param mode 图片上传模式
 * @param imageFiles ArrayList<File>
 * @param selfieFile File
 * @param token String
 * @param viewModel VideoViewModel
 * @param bizId String
 * @param checkType Int
 */
suspend fun uploadAndCheckCoroutine(
    scope: CoroutineScope,
    mode: Int,
    imageFiles: ArrayList<File>,
    selfieFile: File,
    token: String,
    viewModel: VideoViewModel,
    bizId: String,
    checkType: Int
){
    // One start time covers whichever upload branch runs, so each logged cost measures only that
    // upload call.
    val start = System.currentTimeMillis()
    if(1 == mode) {
        val imageResult = imageFiles.map { file ->
            UploadImageInfo(
                ImageType.LivenessJpgFile,
                file
            )
        }.toMutableList()
        // The selfie is appended last, so the request lists the frame files in their given order
        // and then the selfie; an empty imageFiles list sends only the selfie.
        imageResult.add(UploadImageInfo(ImageType.SelfieJpgFile, selfieFile))
        //上传图片
        LivenessLauncher.uploadApi.upload(token, UploadRequest(imageResult))
        LivenessLogger.logInfo("upload cost : ${(System.currentTimeMillis() - start)}ms")
    } else {
        val uploadRequest = UploadRequestV2(selfieFile)
        LivenessLauncher.uploadApi.uploadV2(token, uploadRequest)
        LivenessLogger.logInfo("uploadV2 cost : ${(System.currentTimeMillis() - start)}ms")
    }

    // 上报上传文件逻辑
    LivenessLauncher.livenessConfig?.monitor?.run {
        this.report(
            FaceCaptureEvents.uploadFaceImage.value,
            mapOf(
                "event_desc" to FaceCaptureEvents.uploadFaceImage.desc,
                "scene" to (LivenessLauncher.lastScene ?: -1),
                "transactionId" to viewModel.transactionId.orEmpty(),
                "uuid" to LivenessLauncher.sessionUuid.orEmpty()
            )
        )
    }

    //检查结果
    val request = CheckRequest(bizId, checkType)
    // Detection runs on Dispatchers.IO but is awaited at once, so this function suspends here
    // until it finishes instead of overlapping it with other work.
    val isEmulator = scope.async(Dispatchers.IO) {
        EmulatorDetectUtil.isEmulatorFromAll(LivenessLauncher.appContext)
    }.await()
    if(isEmulator) {
        // Only the emulator case sets systemType; otherwise the request keeps the default from
        // CheckRequest.
        request.systemType = 1
    }
    val checkStart = System.currentTimeMillis()
    // A configured, non-empty checkPath is joined to the configured baseUrl; a null or empty one
    // falls back to the fixed relative path.
    val checkPath = (LivenessLauncher.livenessConfig?.checkPath)
        ?.takeIf { it.isNotEmpty() }
        ?.let { cp ->
            StringHelpers.concat(LivenessLauncher.livenessConfig?.baseUrl, cp)
        }
        ?: "/api/validator/liveness/checkV2"

    val response = LivenessLauncher.api.check(checkPath, request)
    LivenessLogger.logInfo("check cost : ${(System.currentTimeMillis() - checkStart)}ms")
    if (CommonUtils.isSuccessResponse(response)) {
        viewModel.result =
            LiveIDResult.Success(
            LiveSelfieResult(response)
            )
        viewModel.uiState.update { it.copy(processingState = CaptureResultCode.Success) }
    } else {
        val respCode = response.respCode.orEmpty()
        // Example: respMsg null and respCode "E1" give "Unknown Error[E1]"; a null respCode gives
        // empty brackets.
        val errorMessage = (response.respMsg ?: "Unknown Error") + "[$respCode]"
        viewModel.result = LiveIDResult.Error(
            LiveIDException(respCode, errorMessage, addition = response.addition)
        )

        // removeAll drops only the files whose delete() returned true, so a file that could not be
        // deleted stays in capturedFiles.
        viewModel.capturedFiles.removeAll { it.delete() }

        viewModel.selfieFile?.delete()
        viewModel.selfieFile = null
        // The UI receives the raw respMsg, which may be null, rather than the combined message
        // with the code.
        viewModel.uiState.update {
            it.copy(
                selfieToConfirm = null,
                processingState = CaptureResultCode.Error,
                errorMessage = response.respMsg
            )
        }
    }
}
