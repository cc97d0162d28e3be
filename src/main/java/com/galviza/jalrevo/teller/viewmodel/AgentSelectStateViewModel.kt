package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.AgentSelectStateListRsp
import resource.Resource

/**
 * Two separate streams: one for the state list and one for a CommonResult, each wrapped in
 * Resource.
 */
class AgentSelectStateViewModel(application: Application) : BaseViewModel(application) {
    val stateListLiveData = SingleLiveData<Resource<AgentSelectStateListRsp>>()
    val resultLiveData = SingleLiveData<Resource<CommonResult>>()
}
