/*
 * Keeps the airtime top-up screen's request states in SingleLiveData holders, typed Any or Any?,
 * and loads the top-up items cache-first into airtimeCache. queryAirtimeItem builds a preference
 * key from the country locale, launches a coroutine in viewModelScope and keeps it in queryJob.
 * Inside that coroutine, requestFromCacheFirst gets the key, the QueryAirtimeV2Rsp type token and
 * AirtimeApi.queryAirtimeItemV4 as its request.
 */
package com.galviza.jalrevo.airtime.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.airtime.api.AirtimeApi
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.requestFromCacheFirst
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AirTimeTopupViewModel(application: Application) : BaseViewModel(application) {

    val airtimeItems = SingleLiveData<Any>()
    val billerList = SingleLiveData<Any>()
    val operatorResult = SingleLiveData<Any>()
    val flashSalesResult = SingleLiveData<Any>()
    val transactionLink = SingleLiveData<Any?>()
    val ussdInfo = SingleLiveData<Any>()
    val topupResult = SingleLiveData<Any>()
    val airtimeCache = SingleLiveData<Any>()
    val phoneOperator = SingleLiveData<Any>()
    val amountList = SingleLiveData<Any>()
    val discountInfo = SingleLiveData<Any>()
    val balanceResult = SingleLiveData<Any>()
    val errorState = SingleLiveData<Any>()
    val loadingState = SingleLiveData<Any>()
    val selectedBiller = SingleLiveData<Any>()
    val selectedAmount = SingleLiveData<Any>()
    val submitResult = SingleLiveData<Any>()

    /** Renewal guidance of the airtime home (RenewalItemRequest). */
    val renewalItemData = SingleLiveData<Any>()

    /** Initial tips and cashback of the airtime home (TopUpInitRequest). */
    val topUpInitData = SingleLiveData<Any>()

    /** Result of deleting top-up history records; the caller's callback goes with it as the pending value. */
    val recordDeleteLiveData = SingleLiveData<Any>()

    /**
     * Holds the latest item load so queryAirtimeItem can skip starting another; it stays set after
     * the job ends.
     */
    var queryJob : Job? = null

    /**
     * 查询话费充值项，先读缓存再请求
     */
    fun queryAirtimeItem() {
        // While a load is still active the call returns at once; a finished or cancelled job lets
        // a new load start.
        if (queryJob?.isActive == true) return
        val airtimeItemKey = "Pref_queryAirtimeItemV4_${BaseApplication.getCountryLocale()}"
        queryJob = viewModelScope.launch {
            requestFromCacheFirst(airtimeCache, airtimeItemKey, AirTimeTopupViewModelQueryAirtimeItemTypeToken().type) {
                AirtimeApi.queryAirtimeItemV4()
            }
        }
    }

}
