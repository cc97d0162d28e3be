package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.resp.AABillConfigResp
import request.launchRequest
import resource.Resource

/**
 * What every split-bill page shares: the split bill configuration from the server.
 */
open class BaseAABillViewModel(application: Application) : BaseViewModel(application) {

    /** The configuration answers of queryAABillConfig: loading, then the reply or the error. */
    val aaBillConfig: MutableLiveData<Resource<CommonBeanResult<AABillConfigResp>>> = MutableLiveData()

    fun queryAABillConfig() {
        launchRequest({ SendMoneyApis.service.queryAABillConfig() }, aaBillConfig)
    }
}
