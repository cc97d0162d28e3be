package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import request.launchRequest
import result.ApiResult

/**
 * The AI picture picker: the user's earlier pictures, and the check that lets a new creation
 * start (its callback comes back with the reply).
 */
class AISelectPictureViewModel(application: Application) : BaseViewModel(application) {

    val loadAIPhotoList = SingleLiveData<ApiResult<CommonListResult<AISelectPhotoBean>>>()

    val handleAIPhotoItemPick = SingleLiveData<ApiResult<Pair<(() -> Unit)?, CommonResult>>>()

    fun fetchAIPhotoList() {
        launchRequest({ AIService.queryPhotoList() }, loadAIPhotoList)
    }

    /** Checks that a creation with [modelCode] may start; [onAllowed] comes back with the reply. */
    fun requestGeneration(modelCode: String, onAllowed: (() -> Unit)?) {
        launchRequest({ Pair(onAllowed, AIService.checkGenerate(modelCode)) }, handleAIPhotoItemPick)
    }
}
