package com.galviza.jalrevo.teller.viewmodel

import teller.flow.OperatorRefresher
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.bean.TvItemTipsResp
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.resp.QueryAccountHistoryResp
import com.galviza.jalrevo.teller.bean.resp.QueryCustomerIdIsExitResp
import kotlinx.coroutines.Job
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.req.CheckAccountStatusReq
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.bean.CheckCustomerIdRsp
import com.galviza.jalrevo.teller.bean.IntegerParams
import com.galviza.jalrevo.teller.bean.resp.QueryAccountHistoryData
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.launch
import teller.flow.AccountHistoryLoader
import teller.flow.AccountHistoryRefresher
import teller.flow.LimitAmountRefresher
import teller.flow.QueryServiceStateRequest
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import app.bridge.NetworkClients

/**
 * Loads TV bill data. Every cache key ends with the country locale, so data cached for one country
 * is not read back for another.
 */
class BillPaymentHomeTvViewModel(application: Application) :
    BaseViewModel(application) {

    var job: Job? = null
    val billerList = SingleLiveData<Any>()
    val categoryList = SingleLiveData<TvListByCategoryIdResp>()
    val itemTips = SingleLiveData<TvItemTipsResp>()
    val limitAmount = SingleLiveData<Any>()
    val familyAccount = SingleLiveData<QueryCustomerIdIsExitResp>()
    val lastBiller = SingleLiveData<QueryLastBillerRsp>()

    /** The request state of the user's last TV biller ([queryLastTvBiller]): cached first, then fresh. */
    val lastBillerResult = SingleLiveData<Any>()

    /** The request state of saving the customer as a beneficiary. */
    val addFamilyAccountResult = SingleLiveData<Any>()
    val accountHistory = SingleLiveData<QueryAccountHistoryResp>()
    val tvAccountList = SingleLiveData<Any>()
    val transactionLink = SingleLiveData<List<String>>()
    /** Transaction history links (ResultState) loaded by the history button. */
    val transactionLinkResult = SingleLiveData<Any>()
    val tvCategories = SingleLiveData<List<Any>>()
    val limitAmountResult = SingleLiveData<QueryLimitAmountResp>()

    /** Billers of the category; the request's category and flags go with them as the pending value. */
    val billerListLiveData = SingleLiveData<List<BillerListItemBean>?>()

    /** TV packages of the chosen biller; the pager index of the request is the pending value. */
    val tvListLiveData = SingleLiveData<TvListByCategoryIdResp>()

    /** TV tips, posted as they come; the pending value is the biller id they were asked for. */
    val tvTipsLiveData = SingleLiveData<TvItemTipsResp?>()

    /** The customer's saved account histories of this category. */
    val queryAccountHistoryLiveData = SingleLiveData<List<QueryAccountHistoryData>?>()

    /** Whether the customer id is a saved beneficiary; the pending value is the screen's cache key. */
    val verifyCustomerIdResp = SingleLiveData<QueryCustomerIdIsExitResp?>()

    val checkCustomerIdLiveData = SingleLiveData<CheckCustomerIdRsp>()

    /** Service state of the category, asked for logged-in users only. */
    val serviceStateResult = SingleLiveData<Any>()

    /** The coupon list of the page's transaction type, as the coupon item of the sibling bill pages loads it. */
    val queryCouponsLiveData = SingleLiveData<Any?>()

    /** Whether the page's transaction type has a banner to show. */
    val bannerAdLiveData = SingleLiveData<Boolean>()

    /** The member's pending bill orders of this category. */
    val queryPendingListLiveData = SingleLiveData<Any?>()

    private val service get() = TellerApiHolder.apiClient.service as IApiTellerService

    /** Logged-out users ask for no coupons. */
    fun queryCoupons(transType: String?) {
        if (!BaseApplication.hasLogin()) return
        viewModelScope.launch {
            val rsp = runCatching { NetworkClients.payApi.queryCouponList(transType) }.getOrNull()
            if (rsp?.isSuccess() == true) {
                queryCouponsLiveData.value = rsp.data
            }
        }
    }

    /** The banner shows when the banner service answers at least one banner for the transaction type. */
    fun queryBannerAd(transType: String?) {
        viewModelScope.launch {
            val rsp = runCatching { service.queryBannerWithCoupon(transType.orEmpty()) }.getOrNull()
            bannerAdLiveData.value = rsp?.isSuccess() == true && !rsp.data.isNullOrEmpty()
        }
    }

    /** Logged-out users have no pending orders to ask for. */
    fun queryPendingList(categoryId: String?) {
        if (!BaseApplication.hasLogin()) return
        viewModelScope.launch {
            val rsp = runCatching { service.queryPendingList(categoryId) }.getOrNull()
            if (rsp?.isSuccess() == true) {
                queryPendingListLiveData.pendingValue = categoryId
                queryPendingListLiveData.value = rsp.data
            }
        }
    }

    /**
     * Queries the service state of this one category, as the NG bill screen does; a logged-out
     * user sends nothing.
     */
    fun queryServiceStateByCategoryId(categoryId: String?) {
        if (!BaseApplication.hasLogin()) return
        val req = QueryServiceStateByCategoryIdReq()
        req.categoryId = arrayListOf(categoryId.orEmpty())
        AppToolkit.runRequest(this, QueryServiceStateRequest(req, null), serviceStateResult, 0L, false, false, 28)
    }

    fun queryBillerList(categoryId: String?, needRefresh: Boolean, isFromPickBiller: Boolean) {
        billerListLiveData.pendingValue = BillPaymentHomeParams(categoryId, needRefresh, isFromPickBiller)
        AppToolkit.runWithCallbacks(this, { service.getBillerListByNew(categoryId).data }, { billerListLiveData.value = it }, { ToastUtils.showLong(it) })
    }

    fun queryCategoryAndTvListByBillerId(billerId: String, params: IntegerParams) {
        tvListLiveData.pendingValue = params
        AppToolkit.runWithCallbacks(this, { service.queryTvCategoryByOperatorCode(billerId) }, { tvListLiveData.value = it }, { ToastUtils.showLong(it) })
    }

    fun queryTvTipsListByBillerId(billerId: String) {
        viewModelScope.launch {
            val tips = runCatching { service.queryTvTipsByOperatorCode(billerId) }.getOrNull()
            tvTipsLiveData.pendingValue = billerId
            tvTipsLiveData.value = tips
        }
    }

    fun queryAccountHistory(categoryId: String?) {
        viewModelScope.launch {
            // The service answers the member's histories by biller; the category asked for stays
            // with them as the pending value.
            val histories = runCatching { service.queryAccountHistory().data }.getOrNull()
            queryAccountHistoryLiveData.pendingValue = categoryId
            queryAccountHistoryLiveData.value = histories
        }
    }

    fun queryFamilyAccountIsExitByCategoryId(customerId: String, billerId: String?, billerName: String?, categoryId: String?) {
        val req = CheckAccountStatusReq()
        req.customerId = customerId
        req.billerId = billerId.orEmpty()
        req.billerName = billerName.orEmpty()
        req.categoryId = categoryId.orEmpty()
        // The same key the screen caches the answer under: customer id, category id, biller id.
        val key = "$customerId${categoryId}${billerId.orEmpty()}"
        viewModelScope.launch {
            val rsp = runCatching { service.queryCustomerIdInBeneficiaries(req) }.getOrNull()
            verifyCustomerIdResp.pendingValue = key
            verifyCustomerIdResp.value = rsp
        }
    }

    fun checkCustomerId(req: CheckCustomerIdReq) {
        checkCustomerIdLiveData.pendingValue = req
        AppToolkit.runWithCallbacks(this, { service.checkTvValidation(req) }, { checkCustomerIdLiveData.value = it }, { ToastUtils.showLong(it) })
    }


    /**
     * 根据子类别id查询下面的子分类
     */
    fun getBillerListByCategoryId(categoryId: String?, isLoadMore: Boolean, isRefresh: Boolean) {
        // A null categoryId is rendered as the text "null", giving the key
        // "queryBillerListByCategoryIdnull".
        val cacheKey = "queryBillerListByCategoryId$categoryId"
        val param = BillPaymentHomeParams(
            categoryId,
            isLoadMore,
            isRefresh
        )
        // The category and paging flags are stored on billerList before the load is launched.
        billerList.pendingValue = param
        // The locale goes after an underscore, so there is one cache entry per category and
        // country.
        val prefKey = "${cacheKey}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(
            block = AccountHistoryLoader(
            billerList,
            prefKey,
            categoryId.orEmpty()
        ))
    }

    fun queryTvAccountList(){
        // 缓存key加上国家码
        val prefKey = "Pref_queryTvAccountList_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(
            block = AccountHistoryRefresher(
            tvAccountList,
            prefKey,
        ))
    }
    /**
     * 查询当前分类的限额
     */
    fun queryTransactionLimitAmount(categoryId: String?, ){
        // One cache entry per category and country. A null categoryId becomes the text "null" in
        // this key.
        val cacheKey = "queryTransactionLimitAmountByCategoryId${categoryId}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch {
            LimitAmountRefresher(
            limitAmount,
            cacheKey,
            categoryId.orEmpty()
        ).refreshLimitAmount()
        }
    }

    /** Loads the user's last biller of [categoryId] (cached per category and locale) into [lastBillerResult]. */
    fun queryLastTvBiller(categoryId: String) {
        val cacheKey = "queryLastBillerByCategoryId${categoryId}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch { OperatorRefresher(lastBillerResult, cacheKey, categoryId).refreshOperator() }
    }

}
