package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.rsp.AIConfirmAIGenerateBean
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.AIUploadDataBean
import kotlinx.coroutines.Job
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
}
