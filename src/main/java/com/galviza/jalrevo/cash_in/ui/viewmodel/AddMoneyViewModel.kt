package com.galviza.jalrevo.cash_in.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.cash_in.bean.response.QueryShareConfigBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import rechargeapi.RechargeApiHolder
import request.launchRequest
import resource.Resource
import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * The add money screens: holders of the add money screen, and the share page's card and virtual
 * account switch.
 */
class AddMoneyViewModel(application: Application) : BaseViewModel(application) {
    val submitResult = SingleLiveData<Any?>()
    val loadingState = SingleLiveData<Any?>()
    val errorMessage = SingleLiveData<Any?>()
    val successEvent = SingleLiveData<Any?>()
    val balanceData = SingleLiveData<Any?>()

    /** The share card of the account (the share page's config). */
    val shareConfigLiveData: MutableLiveData<Resource<CommonBeanResult<QueryShareConfigBean>>> = MutableLiveData()

    /** The answer to turning the virtual account on or off. */
    val toggleLiveData: MutableLiveData<Resource<CommonBooleanResult>> = MutableLiveData()

    fun queryShareConfig() {
        launchRequest({ RechargeApiHolder.instance.service.queryShareConfig() }, shareConfigLiveData)
    }

    fun toggleVirtualAccount(enabled: Boolean) {
        launchRequest({ RechargeApiHolder.instance.service.toggleVirtualAccount(enabled) }, toggleLiveData)
    }
}
