package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.AIPhotoTaskBean
import com.galviza.jalrevo.main.export.bean.rsp.AIModelListBean
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import request.launchRequest
import result.ApiResult

/**
 * The AI home page's requests: the template groups, the creations left, the task list and a
 * task's reward claim. A request started with a callback posts that callback together with the
 * reply, so the page's observer runs it once the reply is a success.
 */
class AIHomeViewModel(application: Application) : BaseViewModel(application) {

    val templateInfoData = SingleLiveData<ApiResult<CommonListResultV2<AIModelListBean>>>()

    val remainCreditData = SingleLiveData<ApiResult<CommonBeanResult<AIRemainingTimeBean>>>()

    val taskListData =
        SingleLiveData<ApiResult<Pair<((List<AIPhotoTaskBean>) -> Unit)?, CommonListResultV2<AIPhotoTaskBean>>>>()

    val claimRewardData = SingleLiveData<ApiResult<Pair<(() -> Unit)?, CommonResult>>>()

    /** The page observes it like claimRewardData; no request of this version posts to it. */
    val actionResultData = SingleLiveData<ApiResult<Pair<(() -> Unit)?, CommonResult>>>()

    fun queryTemplateInfo() {
        launchRequest({ AIService.queryTemplateList() }, templateInfoData)
    }

    fun fetchUserRemainCredit() {
        launchRequest({ AIService.queryRemainingTimes() }, remainCreditData)
    }

    fun queryTaskList(onSuccess: ((List<AIPhotoTaskBean>) -> Unit)?) {
        launchRequest({ Pair(onSuccess, AIService.queryTaskList()) }, taskListData)
    }

    fun claimTaskReward(memberTaskNo: String, onSuccess: (() -> Unit)?) {
        launchRequest({ Pair(onSuccess, AIService.claimTaskReward(memberTaskNo)) }, claimRewardData)
    }

}
