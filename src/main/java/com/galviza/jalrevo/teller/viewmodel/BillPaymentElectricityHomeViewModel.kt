/*
 * Offers bill-payment queries for an electricity home screen, and each query publishes into its
 * own SingleLiveData field. Each query method builds a string key from its method name and
 * argument. Most pass that key through CacheStore.createCacheKey, then append "_" and the country
 * locale. The key, the target LiveData and the id go to a teller.flow loader started in
 * viewModelScope, so the work is tied to this ViewModel's lifetime. The biller-list, item-list and
 * tv-tips queries first record their request on the target's pendingValue.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.util.CacheStore
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.Job as CoroutineJob2
import kotlinx.coroutines.launch
import teller.flow.BillerListLoadTask
import teller.flow.ElecTipsRefresher
import teller.flow.ElectricityItemListLoader
import teller.flow.QuickAccessLoader
import app.resources2.StringResources

class BillPaymentElectricityHomeViewModel(application: Application) : BaseViewModel(application) {
    val categoryLiveData = SingleLiveData<Any>()
    val billerLiveData = SingleLiveData<Any>()
    val billerListResult = SingleLiveData<Any>()
    val transactionLimitResult = SingleLiveData<Any>()
    val lastBillerResult = SingleLiveData<Any>()
    val familyAccountResult = SingleLiveData<Any>() //family account query

    val transactionLinkResult = SingleLiveData<Any>()
    /** Transaction history links (trans type 16) for the history button. */
    val transHistoryLinkResult = SingleLiveData<Any>()
    val itemTipsResult = SingleLiveData<Any>()
    // tv tips list
    val tvTipsResult = SingleLiveData<Any>()
    val electricityItemListResult = SingleLiveData<Any>()
    var billerInfo: CoroutineJob2? = null

    /** The running customer-account check, kept so a newer check can cancel it. */
    var accountQueryJob: CoroutineJob2? = null

    /**
     * For categoryId "5" the key is createCacheKey("queryBillerListByCategoryId5") plus "_" and
     * the locale. A null id puts the text "null" into the key, while the loader receives ""
     * through orEmpty.
     */
    fun queryBillerListByCategoryId(categoryId: String?, isCache: Boolean, isLoad: Boolean) {
        val queryBillerListFlowKey = "queryBillerListByCategoryId" + categoryId
        val queryBillerListFlowStoreKey = CacheStore.createCacheKey(queryBillerListFlowKey)
        billerListResult.pendingValue = BillPaymentHomeParams(categoryId, isCache, isLoad)
        viewModelScope.launch {
            BillerListLoadTask(
                billerListResult,
                queryBillerListFlowStoreKey + "_" + BaseApplication.getCountryLocale(),
                categoryId.orEmpty()
            )
        }
    }

    fun queryElectricityItemListByBillerId(
        billerId: String?,
        isCache:
        Boolean,
        isLoad: Boolean
    ) {
        // TextUtils.isEmpty is true for both null and "", so without a biller only a toast is
        // shown and electricityItemListResult is left unchanged.
        if (TextUtils.isEmpty(billerId)) {
            ToastUtils.showLong(StringResources.qt_select_biller_first)
        } else {
            val queryElectricityItemListLoaderKey =
                "queryElectricityItemListByBillerId" + billerId
            val queryElectricityItemListLoaderStoreKey = CacheStore.createCacheKey(queryElectricityItemListLoaderKey)
            // The first parameter is the fixed string "1", not the biller id; isCache and isLoad
            // pass through as given.
            electricityItemListResult.pendingValue = BillPaymentHomeParams(
                "1",
                isCache,
                isLoad
            )

            // The loader object is passed as the launch block itself, so it serves as the
            // coroutine body; its third argument is null.
            viewModelScope.launch(
                block = ElectricityItemListLoader(
                    electricityItemListResult,
                    queryElectricityItemListLoaderStoreKey + "_" + BaseApplication.getCountryLocale(),
                    null,
                    billerId = billerId.orEmpty()
                )
            )
        }
    }

    /**
     * Tv item tips, only for logged-in users
     */
    fun queryTvTipsListByBillerId(billerId: String) {
        // Guests return here before anything is written, so tvTipsResult keeps whatever value it
        // had.
        if (!BaseApplication.hasLogin()) return
        // Unlike the other queries this key skips CacheStore.createCacheKey: billerId "12" gives
        // "queryTvTipsListByBillerId12" followed by "_" and the locale.
        val queryTvTipsRequestKey =
            "queryTvTipsListByBillerId" + billerId
        // Here the pending value is the raw biller id rather than a BillPaymentHomeParams.
        tvTipsResult.pendingValue = billerId
        viewModelScope.launch {
            ElecTipsRefresher(
                tvTipsResult,
                queryTvTipsRequestKey + "_" + BaseApplication.getCountryLocale(),
                billerId
            ).refresh()
        }
    }

    fun queryTransactionLimitAmountByCategoryId(categoryId: String?) {
        val queryTransactionLimitAmountKey =
            "queryTransactionLimitAmountByCategoryId" + categoryId
        val queryTransactionLimitAmountStoreKey =
            CacheStore.createCacheKey(queryTransactionLimitAmountKey)
        viewModelScope.launch {
            val loader = QuickAccessLoader(
                transactionLimitResult,
                queryTransactionLimitAmountStoreKey + "_" + BaseApplication.getCountryLocale(),
                categoryId.orEmpty()
            )
            // with(loader) makes the loader a receiver, so invoke() on the launch scope can
            // resolve to a member extension declared by the loader.
            with(loader) { this@launch.invoke() }
        }
    }

}
