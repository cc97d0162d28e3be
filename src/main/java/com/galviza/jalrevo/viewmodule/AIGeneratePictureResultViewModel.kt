package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import request.launchRequest
import result.ApiResult

/**
 * The AI result page's requests: the picture's detail (fetched by the page through
 * RequestExecutor), the creations left before a regenerate, and deleting the record.
 */
class AIGeneratePictureResultViewModel(application: Application) : BaseViewModel(application) {

    val imageDetailData =
        SingleLiveData<ApiResult<CommonBeanResult<AIGenerateImageDetailBean>>>()

    val remainingTimesData =
        SingleLiveData<ApiResult<CommonBeanResult<AIRemainingTimeBean>>>()

    val deleteRecordData = SingleLiveData<ApiResult<CommonResult>>()

    fun queryRemainingTimes() {
        launchRequest({ AIService.queryRemainingTimes() }, remainingTimesData)
    }

    fun deleteRecord(id: String?) {
        launchRequest({ AIService.deleteRecord(id) }, deleteRecordData)
    }
}
