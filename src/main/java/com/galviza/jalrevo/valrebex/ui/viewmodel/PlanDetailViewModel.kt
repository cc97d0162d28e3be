package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import app.cashbox.CreateWithdrawOrder
import app.cashbox.QueryCashBoxNewcomer
import app.cashbox.QueryPlanDetail
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.valrebex.bean.req.CreateWithdrawOrderReq

/**
 * Of these holders, withdrawLiveData and statusLiveData are fed by code in this class.
 */
class PlanDetailViewModel(application: Application) : BaseViewModel(application) {
    val planLiveData = SingleLiveData<Any?>()
    val ruleLiveData = SingleLiveData<Any?>()
    val recordLiveData = SingleLiveData<Any?>()
    val statusLiveData = SingleLiveData<Any?>()
    val withdrawLiveData = SingleLiveData<Any?>()
    val closeLiveData = SingleLiveData<Any?>()
    val errorLiveData = SingleLiveData<Any?>()
    /** The advance repayment request's states (PlanDetailClickListener feeds it). */
    val advanceRepayLiveData = SingleLiveData<ResultState<*>>()
    /** The auto-renewal switch update's states (PlanDetailResultHandler kind 1 reads them). */
    val renewSwitchState = SingleLiveData<ResultState<*>>()
    /** Plan detail reload states after a switch update (PlanDetailResultHandler kind 0 reads them). */
    val planDetailState = SingleLiveData<ResultState<*>>()

    /**
     * Asks whether the user is a cash box member (the break preview's confirm step); the answer
     * goes to statusLiveData.
     */
    fun queryCashBoxNewcomer() {
        AppToolkit.runRequest(this, { QueryCashBoxNewcomer()() }, statusLiveData, 0L, false, false, 28)
    }

    /**
     * Loads the plan detail of orderNo into planLiveData with the loading state shown, as the
     * detail screen does (no transType).
     */
    fun queryPlanDetail(orderNo: String) {
        AppToolkit.runRequest(this, QueryPlanDetail(orderNo, null, null), planLiveData, 0L, true, false, 20)
    }

    /**
     * Each call builds a new request from orderId alone and passes withdrawLiveData along with it.
     */
    fun withdrawPlan(orderId: String) {
        val req = CreateWithdrawOrderReq(orderId)
        AppToolkit.runRequest(this, CreateWithdrawOrder(req, null), withdrawLiveData, 0L, false, false, 28)
    }
}
