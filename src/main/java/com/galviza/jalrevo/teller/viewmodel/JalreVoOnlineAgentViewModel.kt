package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.AgentApplyResp
import com.galviza.jalrevo.core.bean.rsp.AgentHistoryDataResp
import com.galviza.jalrevo.core.bean.rsp.AgentUserInfoRsp
import com.galviza.jalrevo.teller.bean.AgentCloseReq
import com.galviza.jalrevo.teller.bean.resp.AgentCommissionSumResp
import com.galviza.jalrevo.teller.bean.resp.AgentFailedCommissionResp
import com.galviza.jalrevo.teller.bean.resp.AgentLevelPopupResp
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyCommissionInfoResp
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyRuleResp
import request.launchRequest
import resource.Resource
import teller.api.TellerApiHolder

/**
 * The online agent pages' requests, each result wrapped in Resource (Loading, then Success or
 * Error). The pages start most requests themselves through launchRequest; agent info,
 * applying again and closing the agent account are started here.
 */
class JalreVoOnlineAgentViewModel(application: Application) : BaseViewModel(application) {
    val agentUserInfoLiveData = SingleLiveData<Resource<AgentUserInfoRsp>>()
    val commissionSumLiveData = SingleLiveData<Resource<AgentCommissionSumResp>>()
    val historyDataLiveData = SingleLiveData<Resource<AgentHistoryDataResp>>()
    val agencyRuleLiveData = SingleLiveData<Resource<QueryAgencyRuleResp>>()
    val levelPopupLiveData = SingleLiveData<Resource<AgentLevelPopupResp>>()
    val failedCommissionLiveData = SingleLiveData<Resource<AgentFailedCommissionResp>>()
    val commissionInfoLiveData = SingleLiveData<Resource<QueryAgencyCommissionInfoResp>>()
    // the answer to applying from the home page (apply again)
    val applyAgentLiveData = SingleLiveData<Resource<AgentApplyResp>>()
    // the answer to the application sent with the picked state
    val agentApplyLiveData = SingleLiveData<Resource<AgentApplyResp>>()
    // the answer to closing the agent account
    val commitResultData = SingleLiveData<Resource<CommonResult>>()

    fun queryAgentInfo() {
        launchRequest({ TellerApiHolder.getService().queryAgentInfo() }, agentUserInfoLiveData)
    }

    fun applyAgent() {
        launchRequest({ TellerApiHolder.getService().applyAgent() }, applyAgentLiveData)
    }

    fun closeAgent(reasons: List<String>) {
        launchRequest({ TellerApiHolder.getService().closeAgent(AgentCloseReq(reasons)) }, commitResultData)
    }
}
