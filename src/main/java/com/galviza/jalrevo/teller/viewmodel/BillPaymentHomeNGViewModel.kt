/*
 * Backs a bill-payment home screen with biller, payment-item, last-biller, limit and
 * transaction-link queries, plus teller order creation. Each method writes to its own
 * SingleLiveData. Most build a key from the method name, the argument and the country locale, then
 * start a teller.flow loader in viewModelScope. Order creation instead goes through
 * AppToolkit.runLoadingRequest with createOrderResult. Where a method sets pendingValue, it does
 * so before the asynchronous work is started.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.util.CacheStore
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.launch
import teller.flow.CreateOtherBillOrderCall
import teller.flow.LastBillerLoader
import teller.flow.LimitAmountLoader
import teller.flow.LoadBillerListFlow
import teller.flow.PaymentItemListLoader
import teller.flow.TransactionLinkLoader
import app.resources2.StringResources

class BillPaymentHomeNGViewModel(application: Application) : BaseViewModel(application) {

    val billerListResult = SingleLiveData<Any>()
    val paymentItemListResult = SingleLiveData<Any>()
    val transactionLimitResult = SingleLiveData<Any>()
    val lastBillerResult = SingleLiveData<Any>()
    /** The category's service state, queried by the home page for logged-in users. */
    val serviceStateResult = SingleLiveData<Any>()

    val createOrderResult = SingleLiveData<Any>() //Teller Create Order
    val paymentItemWithAmountResult = SingleLiveData<Any>()
    val billerByCategoryResult = SingleLiveData<Any>()

    val transactionLinkResult = SingleLiveData<Any>()
    val itemTipsResult = SingleLiveData<Any>()

    fun createTellerOrder(req: CreateTellerOrderReq) {
        // The request is stored on the LiveData first. The call sits in a lambda, so
        // CreateOtherBillOrderCall is built only when runLoadingRequest invokes it.
        createOrderResult.pendingValue = req
        AppToolkit.runLoadingRequest(this, { CreateOtherBillOrderCall(req) }, createOrderResult, 0L)
    }

    fun queryBillerListByCategoryId(categoryId: String?, isCache: Boolean, isLoad: Boolean) {
        // The locale is part of the text given to createCacheKey and is appended again after it:
        // categoryId "7" yields createCacheKey("queryBillerListByCategoryId7" + locale) + "_" +
        // locale.
        val queryBillerListLoaderKey = "queryBillerListByCategoryId" + categoryId + BaseApplication.getCountryLocale()
        val queryBillerListLoaderStoreKey = CacheStore.createCacheKey(queryBillerListLoaderKey)
        billerListResult.pendingValue = BillPaymentHomeParams(categoryId, isCache, isLoad)
        viewModelScope.launch {
            LoadBillerListFlow(
                billerListResult,
                queryBillerListLoaderStoreKey + "_" + BaseApplication.getCountryLocale(),
                categoryId.orEmpty()
            )
        }
    }

    fun queryPaymentItemList(categoryId: String?, billerId: String?, isCache: Boolean, isLoad: Boolean) {
        val req = PaymentItemListReq()
        req.categoryId = categoryId
        req.billerId = billerId
        // A biller is required except for categories "22" and "23". For example, categoryId "22"
        // with a null billerId proceeds, while categoryId "5" with billerId "" only shows the
        // toast and leaves paymentItemListResult unchanged.
        if (TextUtils.isEmpty(billerId) && "22" != categoryId && "23" != categoryId) {
            ToastUtils.showLong(StringResources.qt_select_biller_first)
        } else {
            // This overload of createCacheKey takes the request object, so the key depends on both
            // categoryId and billerId.
            val queryPaymentItemListLoaderKey = CacheStore.createCacheKey("queryPaymentItemListByCategoryAndBillerId", req)
            paymentItemListResult.pendingValue = BillPaymentHomeParams(categoryId, isCache, isLoad)
            // The loader is passed as the launch block and acts as the coroutine body; its third
            // argument is null.
            viewModelScope.launch(
                block = PaymentItemListLoader(
                    paymentItemListResult,
                    queryPaymentItemListLoaderKey + "_" + BaseApplication.getCountryLocale(),
                    null,
                    req = req
                )
            )
        }
    }

    fun queryLastBillerByCategoryId(categoryId: String?) {
        // A null categoryId puts "null" into the key, while the loader gets "" through orEmpty. No
        // pendingValue is set for this query.
        val queryLastBillerLoaderKey =
            "queryLastBillerByCategoryId" + categoryId
        val queryLastBillerLoaderStoreKey =
            CacheStore.createCacheKey(queryLastBillerLoaderKey)
        viewModelScope.launch(
            block = LastBillerLoader(
                lastBillerResult,
                queryLastBillerLoaderStoreKey + "_" + BaseApplication.getCountryLocale(),
                null,
                categoryId = categoryId.orEmpty()
            )
        )
    }

    fun queryTransactionLimitAmountByCategoryId(categoryId: String?) {
        val queryTransactionLimitAmountKey =
            "queryTransactionLimitAmountByCategoryId" + categoryId
        val queryTransactionLimitAmountStoreKey =
            CacheStore.createCacheKey(queryTransactionLimitAmountKey)
        viewModelScope.launch {
            LimitAmountLoader(
                transactionLimitResult,
                queryTransactionLimitAmountStoreKey + "_" + BaseApplication.getCountryLocale(),
                categoryId.orEmpty()
            )
        }
    }

    fun queryTransactionLink(transType: ArrayList<String>) {
        // The list's toString forms part of the key. For example, ["16"] gives
        // "Pref_queryTransactionLinkVM_[16]" plus "_" and the locale, and this key is not passed
        // through createCacheKey.
        val queryView = "queryTransactionLinkVM" + "_" + transType
        val key = "Pref_" + queryView + "_" + BaseApplication.getCountryLocale()
        viewModelScope.launch {
            // A new ArrayList<Any> is built from transType, so the caller's later changes to its
            // own list do not reach the list handed over here.
            TransactionLinkLoader(
                transactionLinkResult,
                key,
                ArrayList<Any>(transType)
            )
        }
    }

}
