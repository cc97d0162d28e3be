package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import result.ApiResult

class AIUploadPictureStatusViewModel(application: Application) : BaseViewModel(application){
    /**
     * Holds the remaining-time response; its second type argument is a no-argument callback type,
     * () -> Unit.
     */
    val remainingTimeResult = SingleLiveData<ApiResult<CommonBeanResult<AIRemainingTimeBean>>>()
}
