package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import request.launchRequest
import result.ApiResult

class AIUploadPictureStatusViewModel(application: Application) : BaseViewModel(application){
    /**
     * Holds the remaining-time response together with the no-argument callback, () -> Unit, the
     * query was started with.
     */
    val remainingTimeResult =
        SingleLiveData<ApiResult<Pair<(() -> Unit)?, CommonBeanResult<AIRemainingTimeBean>>>>()

    /** How many creations are left; [next] comes back with the reply in remainingTimeResult. */
    fun queryRemainingTimes(next: (() -> Unit)?) {
        launchRequest({ Pair(next, AIService.queryRemainingTimes()) }, remainingTimeResult)
    }
}
