/*
 * Backs the data bundle purchase page with one SingleLiveData per query. Cached reads (categories,
 * tips, a number's wallet type, the operator list) run in viewModelScope with keys ending in the
 * country locale. Orders, coupons, links and operator lookups go through
 * AppToolkit.runLoadingRequest, and queryMobileWallets writes two live data through callbacks.
 * Where a pending value is used, it is set before the request starts.
 */
package com.galviza.jalrevo.databundle.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.bundle.CreateDataBundleOrderLambda
import app.bundle.FetchCategoriesLambda
import app.bundle.FetchTipsLambda
import airtime.topup.api.loadMobileWalletType
import app.bundle.TelecomOperatorListLoader
import app.util.CacheStore
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.teller.bean.IntegerParams
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.toWalletItem
import result.ApiResult
import com.galviza.jalrevo.teller.bean.DataBundleGroupParams
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import kotlinx.coroutines.launch
import teller.api.TellerApiHolder

/**
 * Each query posts its result to the matching SingleLiveData, and pendingValue records the input
 * that the request was made with.
 */
class BuyBundleHomePageKeViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Answer to queryCategoryAndBundleList; its pending value is the DataBundleGroupParams built
     * from that call's type and flag.
     */
    val bundleGroupLiveData = SingleLiveData<Any>() //DataBundleGroupParams

    /**
     * Answer to queryBundleTipsByBillerName and queryOperatorInfo; its pending value is the biller
     * name or operator code asked about.
     */
    val bundleTipsLiveData = SingleLiveData<Any>() //String

    /**获取Mobile所属wallet运营商回调(Mobile)*/
    val mobileWalletTypeLiveData = SingleLiveData<Any>()

    /**获取Mobile Wallet Type列表回调*/
    val telecomOperatorLiveData = SingleLiveData<Any>()

    val bundleParamsLiveData = SingleLiveData<Any>() //DataBundleParams

    /**
     * queryOrderEventObservable returns this same instance, so observers of either name see the
     * same posts.
     */
    val walletItemLiveData = SingleLiveData<Any>()

    val transactionLinkLiveData = SingleLiveData<Any>()

    /** The answer of deleting history records; the requester's callback runs on success. */
    val deleteRecordLiveData = SingleLiveData<Any>()
    /**
     * Reads one biller's categories and bundles under a key that joins the biller id with the
     * country locale, so a biller cached under one locale is not served for another. If
     * createCacheKey gives K and the locale is L, the key is "K_L".
     */
    fun queryCategoryAndBundleList(type: Int, billerId: String, b: Boolean) {
        val cacheKey: String = CacheStore.createCacheKey("queryCategoryAndBundleListByBillerId$billerId")
        val params = DataBundleGroupParams(type, b)
        val liveData = bundleGroupLiveData
        liveData.pendingValue = params
        val localeCacheKey = "${cacheKey}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch { FetchCategoriesLambda(liveData, localeCacheKey, null, billerId).invoke() }
    }

    fun queryBundleTipsByBillerName(billerName: String) {
        // A logged-out user gets no request and no post, so observers receive nothing for that
        // call.
        if (!BaseApplication.hasLogin()) return

        // Unlike the category key, this one is not passed through CacheStore.createCacheKey; the
        // biller name and locale are joined directly.
        val cacheKey = "queryBundleTipsListByBillerName$billerName"
        val liveData = bundleTipsLiveData
        liveData.pendingValue = billerName
        val localeCacheKey = "${cacheKey}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch { FetchTipsLambda(liveData, localeCacheKey, null, billerName).invoke() }
    }

    fun queryMobileWalletTypeByPhone(it: String?) {
        // A null or empty number returns before any key or request is built.
        if (TextUtils.isEmpty(it)) return

        val cacheKey: String = CacheStore.createCacheKey("queryMobileWalletTypeByPhoneByNew$it")
        // The "Pref_" prefix and the locale suffix give each number and locale its own entry.
        val prefKey = "Pref_${cacheKey}_${BaseApplication.getCountryLocale()}"
        // TextUtils.isEmpty gives Kotlin no smart cast, so orEmpty() turns the checked String?
        // into a String. No pending value is set for this query.
        viewModelScope.launch { loadMobileWalletType(mobileWalletTypeLiveData, prefKey, it.orEmpty()) }
    }

    fun purchaseBundle(
        paymentItem: DataBundleWalletItemBean,
        mobileNumber: String,
        payType: Long,
        b: Boolean,
        parentCategoryId: String? = null,
        from: String? = null,
        channel: String? = null
    ) {
        // parentCategoryId, from and channel default to null and are forwarded; the seventh
        // argument is always null from here.
        val request = CreateDataBundleOrderLambda(paymentItem, mobileNumber, payType, b, parentCategoryId, from, null, channel)
        val params = DataBundleParams(paymentItem, mobileNumber, payType)
        val liveData = bundleParamsLiveData
        liveData.pendingValue = params
        AppToolkit.runLoadingRequest(this, request, liveData, 0L)
    }

    fun queryTelecomOperatorList() {
        val cacheKey: String = CacheStore.createCacheKey("queryTelecomOperatorListByNew")
        val prefKey = "Pref_${cacheKey}_${BaseApplication.getCountryLocale()}"
        // No pending value is set, and the key has no per-call part, so there is one cached
        // operator list per locale.
        viewModelScope.launch { TelecomOperatorListLoader(telecomOperatorLiveData, prefKey).load() }
    }

    /** The coupon's transaction link for this number; the answer goes to [transactionLinkLiveData]. */
    fun queryTransactionLink(phoneNumber: String, couponCode: String?) {
        AppToolkit.runLoadingRequest(this, { TellerApiHolder.apiClient.service.queryTransactionLink(phoneNumber, couponCode) }, transactionLinkLiveData, 0L)
    }

    /** The coupon's order parameters for a number (pending value: the number). */
    val availableCouponData = SingleLiveData<Any>()

    /** The chosen operator's bundle categories (pending value: the operator's index). */
    val categoryBundleListData = SingleLiveData<Any>()

    /** The operator codes of a number (pending value: the number). */
    val phoneOperatorData = SingleLiveData<List<String>>()

    /** The state of the operator list load: loading, then success or its error. */
    val loadingData = SingleLiveData<Any>()

    /** The operator list answer. */
    val mobileWalletData = MutableLiveData<ApiResult<MobileWalletResp>>()

    /** The order created by [createOrder] (pending value: its item, number and amount). */
    val createOrderData = SingleLiveData<Any>()

    /** The created-order event: the same live data as [walletItemLiveData]. */
    val queryOrderEventObservable: SingleLiveData<Any>
        get() = walletItemLiveData

    /** The operator's tips, as [queryBundleTipsByBillerName] loads them. */
    fun queryOperatorInfo(operatorCode: String) = queryBundleTipsByBillerName(operatorCode)

    fun queryBundleListByBillerId(operatorCode: String?, index: Int) {
        // The contract of isNullOrEmpty smart-casts operatorCode to String for the request lambda.
        // A null or empty code starts nothing.
        if (operatorCode.isNullOrEmpty()) return
        categoryBundleListData.pendingValue = IntegerParams(index)
        AppToolkit.runLoadingRequest(this, { TellerApiHolder.apiClient.service.queryCategoryByOperatorCode(operatorCode) }, categoryBundleListData, 0L)
    }

    fun queryAvailableCouponInfo(phoneNumber: String, couponCode: String) {
        availableCouponData.pendingValue = phoneNumber
        AppToolkit.runLoadingRequest(this, { TellerApiHolder.apiClient.service.queryAvailableCoupon(phoneNumber, couponCode, "34") }, availableCouponData, 0L)
    }

    /** The number's operator: its name as a one-code list, an empty list when none is known. */
    fun queryOperatorByPhone(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) return
        phoneOperatorData.pendingValue = phoneNumber
        // The response is mapped to a list. A response with isSuccess false gives an empty list
        // even when operatorName is filled, and so does a successful one whose name is null or
        // empty.
        AppToolkit.runLoadingRequest(this, {
            val rsp = TellerApiHolder.getService().queryMobileWalletTypeByPhoneByNew(phoneNumber)
            if (rsp.isSuccess && !rsp.operatorName.isNullOrEmpty()) listOf(rsp.operatorName) else emptyList()
        }, phoneOperatorData, 0L)
    }

    fun queryMobileWallets() {
        // Both are set through value, which LiveData accepts only on the main thread, so this must
        // be called from it. The loading state is posted before the request starts.
        loadingData.value = LoadingState
        mobileWalletData.value = ApiResult.Loading
        AppToolkit.runWithCallbacks(this, { TellerApiHolder.apiClient.service.queryTelecomOperatorListByNew() }, { rsp ->
            loadingData.value = if (rsp.isSuccess) SuccessResult(rsp) else ErrorResult(rsp.respMsg ?: "")
            // Any response that arrives becomes ApiResult.Success, even when isSuccess is false.
            // Only loadingData tells the two apart, and a missing respMsg gives an empty error
            // message.
            mobileWalletData.value = ApiResult.Success(rsp)
        }, { message ->
            loadingData.value = ErrorResult(message)
            mobileWalletData.value = ApiResult.Failure(message)
        })
    }

    /**
     * Builds the same order request as purchaseBundle, but for a PaymentItemBean converted by
     * toWalletItem. parentCategoryId, from and the seventh argument are null; verifyNetwork and
     * channel are forwarded.
     */
    fun createOrder(paymentItem: PaymentItemBean, mobileNumber: String, amount: Long, verifyNetwork: Boolean, channel: String?) {
        val item = paymentItem.toWalletItem()
        createOrderData.pendingValue = DataBundleParams(item, mobileNumber, amount)
        AppToolkit.runLoadingRequest(this, CreateDataBundleOrderLambda(item, mobileNumber, amount, verifyNetwork, null, null, null, channel), createOrderData, 0L)
    }
}
