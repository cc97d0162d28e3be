package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.rsp.AIConfirmAIGenerateBean
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.AIUploadDataBean
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import request.launchRequest
import result.ApiResult

class AIUploadPictureViewModel(application: Application) : BaseViewModel(application) {

    val confirmResult =
        SingleLiveData<ApiResult<CommonBeanResult<AIConfirmAIGenerateBean>>>()

    val detailResult =
        SingleLiveData<ApiResult<CommonBeanResult<AIGenerateImageDetailBean>>>()

    var uploadResult = SingleLiveData<ApiResult<CommonBeanResult<AIUploadDataBean>>>()
    var requestJob: Job? = null

    // Confirms the AI generation for the uploaded file and posts the result to confirmResult.
    fun requestUpload(
        fileId: String? = null,
        fileMd5: String? = null,
        modelCode: String,
        outerBizOrderNo: String? = null,
    ) {
        // The response is posted to confirmResult only; uploadResult and detailResult are left
        // untouched by this call.
        launchRequest({
            // Named arguments make the swapped fileMd5/fileId order harmless; null defaults are
            // forwarded as null.
            AIService.confirmAIGenerate(
                fileMd5 = fileMd5,
                fileId = fileId,
                modelCode = modelCode,
                outerBizOrderNo = outerBizOrderNo,)
        }, confirmResult)
    }

    /**
     * Uploads the picked photo's file and posts the answer (its token) to uploadResult; a photo
     * with no readable file fails there.
     */
    suspend fun uploadPicture(picture: AISelectPhotoBean) {
        val path = picture.media?.realPath ?: picture.media?.availablePath
        postResult(uploadResult) {
            AIService.uploadPicture(File(path ?: throw IllegalArgumentException("no picture file")))
        }
    }

    /**
     * Confirms the AI generation with [modelCode]: mode 1 for a just uploaded file (its
     * [fileToken]), mode 2 for an earlier work ([fileId]); the answer goes to confirmResult.
     */
    fun confirmAIGenerate(fileId: String?, fileToken: String?, modelCode: String, outerBizOrderNo: String?, mode: Int) {
        val file = if (mode == 2) fileId else fileToken
        launchRequest({
            AIService.confirmAIGenerate(
                fileId = file,
                fileMd5 = null,
                modelCode = modelCode,
                outerBizOrderNo = outerBizOrderNo,
            )
        }, confirmResult)
    }

    /**
     * The generation [id]'s state, posted to detailResult; the id is kept there as its requestData.
     */
    suspend fun queryGenerateDetail(id: String) {
        detailResult.requestData = id
        postResult(detailResult) { AIService.queryImageDetail(id) }
    }

    private suspend fun <T> postResult(liveData: SingleLiveData<ApiResult<T>>, request: suspend () -> T) {
        liveData.value = ApiResult.Loading
        liveData.value = try {
            ApiResult.Success(withContext(Dispatchers.IO) { request() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(e.message)
        }
    }
}
