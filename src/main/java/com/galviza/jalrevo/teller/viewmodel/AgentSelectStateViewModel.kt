/*
 * Fetches the states an agent can pick and submits the chosen one through the teller API service.
 * Each call is run by launchRequest and posts its outcome to a separate LiveData, so screens
 * observe the list and the save result apart.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.AgentSelectStateListRsp
import com.galviza.jalrevo.teller.bean.AgentStateReq
import request.launchRequest
import resource.Resource
import teller.api.TellerApiHolder

class AgentSelectStateViewModel(application: Application) : BaseViewModel(application) {
    /**
     * queryStateList posts to this field, and updateState posts to resultLiveData.
     */
    val stateListLiveData = SingleLiveData<Resource<AgentSelectStateListRsp>>()
    val resultLiveData = SingleLiveData<Resource<CommonResult>>()

    fun queryStateList() {
        launchRequest({ TellerApiHolder.getService().queryAgentStateList() }, stateListLiveData)
    }

    // Saves the picked state for an agent that has none yet.
    fun updateState(stateName: String) {
        // The state name is wrapped in AgentStateReq, and CommonResult is given as the type
        // argument to match resultLiveData.
        launchRequest<CommonResult>({ TellerApiHolder.getService().updateAgentState(AgentStateReq(stateName)) }, resultLiveData)
    }
}
