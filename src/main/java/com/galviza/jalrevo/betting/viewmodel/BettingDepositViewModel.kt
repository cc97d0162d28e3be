package com.galviza.jalrevo.betting.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.betting.bean.BettingBillerListRsp
import com.galviza.jalrevo.betting.bean.BettingBetInfo
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.core.bean.rsp.LimitAmountResp
import com.galviza.jalrevo.teller.business.IApiTellerService
import com.galviza.jalrevo.util.ToastUtils
import teller.api.TellerApiHolder
import app.update.LocationManager2
import app.betting.requests.BettingRequestLoader
import app.betting.requests.CreateBettingOrder
import app.betting.requests.GetBettingBillerList
import app.betting.requests.LoadBettingHomeInfo
import app.text.UtilHelpers
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.bean.resp.BettingDiscountData
import com.galviza.jalrevo.teller.bean.resp.BettingRaceScheduleData
import com.galviza.jalrevo.teller.bean.resp.QueryLastBillData
import request.launchRequest
import result.ApiResult
import app.bridge.NetworkClients
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.teller.bean.resp.BettingInfoConfigData

class BettingDepositViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fixed deposit business type; the withdraw view model uses "24" instead.
     */
    val businessType = "8"

    val depositConfigLiveData = SingleLiveData<Any>()
    val bettingOptionsLiveData = SingleLiveData<Any>()
    val homeInfoLiveData = SingleLiveData<Any>()
    val walletLiveData = SingleLiveData<Any>()
    val accountLiveData = SingleLiveData<Any>()
    val optionsAmountLiveData = SingleLiveData<Any?>()
    val taxLiveData = SingleLiveData<Any>()
    val orderStatusLiveData = SingleLiveData<Any>()
    val createOrderLiveData = SingleLiveData<Any>()
    val transactionLinkLiveData = SingleLiveData<Any>()
    val errorLiveData = SingleLiveData<Any>()
    val resultLiveData = SingleLiveData<Any>()
    val statusLiveData = SingleLiveData<Any>()
    val depositResultLiveData = SingleLiveData<Any>()

    /** Result of creating a quick-bet order; the request goes with it as the pending value. */
    val createQuickBettingOrderLiveData = SingleLiveData<Any>()

    /** Request state of the race schedule the home page asks for when its competition switch is on. */
    val observeRaceSchedule = SingleLiveData<Any>()

    /** Payment items are asked for under the business type, the betting category. */
    val categoryId get() = businessType

    val billerListLiveData = SingleLiveData<BettingBillerListRsp?>()
    val billerTipsLiveData = SingleLiveData<Any>()
    val paymentItemLiveData = SingleLiveData<PaymentItemBean?>()
    val paymentItemsLiveData = SingleLiveData<Any>()
    val quickAmountLiveData = SingleLiveData<List<BettingAcmountItemData>?>()
    val amountRangeLiveData = SingleLiveData<LimitAmountResp?>()

    /** The amount hint of the home data's default biller. */
    val amountTipsLiveData = SingleLiveData<String?>()

    /** The user's last bet (its biller and amount), when the home data has a last amount. */
    val betInfoLiveData = SingleLiveData<BettingBetInfo?>()

    /** The biller the home data picks when there is no last bet to restore. */
    val channelBillerLiveData = SingleLiveData<String?>()

    /** The customer id last used with a biller's payment item (the customer-id query). */
    val customerIdLiveData = SingleLiveData<Any>()

    /** The betting coupons (transaction type "96"). */
    val couponListLiveData = SingleLiveData<List<BillerCouponItemBean>?>()

    /** The quick-bet home data (queryQuickBetHome through the request launcher). */
    @JvmField val quickBetHomeData = SingleLiveData<Any>()

    private val service get() = TellerApiHolder.apiClient.service as IApiTellerService

    /**
     * Loads the betting home info: its default payment item, first-time amounts and amount limit
     * go to their live data, then [onLoaded] runs. A failure is toasted and [onLoaded] does not run.
     */
    fun loadHomeData(onLoaded: () -> Unit = {}) {
        AppToolkit.runWithCallbacks(this, { service.queryBettingHomeInfo() }, { rsp ->
            if (rsp.isSuccess) {
                val data = rsp.data
                paymentItemLiveData.value = data?.defaultItem
                quickAmountLiveData.value = data?.amountList
                amountRangeLiveData.value = data?.amtLimit
                amountTipsLiveData.value = data?.defaultBiller?.amountTip
                val lastAmount = data?.businessAmount ?: 0L
                if (lastAmount > 0L) {
                    betInfoLiveData.value = BettingBetInfo(listOfNotNull(data?.defaultBiller?.billerId), lastAmount)
                } else {
                    channelBillerLiveData.value = data?.defaultBiller?.billerId
                }
                loadCouponList()
                onLoaded()
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }

    /** Loads the betting billers into [billerListLiveData], then runs [onLoaded]. */
    fun loadBillerList(onLoaded: () -> Unit) {
        AppToolkit.runWithCallbacks(this, { service.getBettingBillerList() }, { rsp ->
            if (rsp.isSuccess) {
                billerListLiveData.value = rsp.data
                onLoaded()
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }

    /** Loads the betting coupons into [couponListLiveData]; a logged-out user asks for none. */
    fun loadCouponList() {
        if (!BaseApplication.hasLogin()) return
        AppToolkit.runWithCallbacks(this, { service.queryCouponV2("96") }, { rsp ->
            if (rsp.isSuccess) {
                couponListLiveData.value = rsp.data
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }

    suspend fun queryPaymentItemList(req: PaymentItemListReq) = service.getBettingPaymentItemList(req)

    /** The biller's betting configuration (competition switch and disclaimer). */
    suspend fun queryBillerInfo(billerId: String?) = service.queryBettingConfig(billerId)

    fun createBettingOrder(req: CreateBettingOrderReq) {
        val request = CreateBettingOrder(req, null)
        // The request is stored as the pending value before dispatch, so it is already in place
        // when the call starts.
        createOrderLiveData.pendingValue = req
        AppToolkit.runLoadingRequest(this, request, createOrderLiveData, 0L)
    }

    fun queryBettingDepositConfig(function: () -> Unit) {
        val request = GetBettingBillerList(1, null)
        depositConfigLiveData.pendingValue = function
        AppToolkit.runLoadingRequest(this, request, depositConfigLiveData, 0L)
    }

    fun queryBettingHomeInfo(function: () -> Unit) {
        homeInfoLiveData.pendingValue = function
        // The cache key is prefix, name and locale joined by underscores, e.g. prefix "p" and
        // locale "en" give "p_queryBettingHomeInfoV3_en".
        val key = "${LocationManager2.getInstance().getKeyPrefix()}_queryBettingHomeInfoV3_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(block = LoadBettingHomeInfo(homeInfoLiveData, key, null))
    }

    /**
     * This businessType parameter shadows the class property, so callers choose the type
     * explicitly.
     */
    fun queryOptionsAmount(businessType: String, amount: String, bean: (() -> Unit)?) {
        // Logged-out users get nothing: no pending value is set and no request is launched.
        if (BaseApplication.hasLogin().not()) return
        val p2 = UtilHelpers.concatFourStrings("queryBettingOptionsAmountV3", businessType, "_", amount)
        // A null bean keeps any earlier pending value instead of clearing it.
        if (null != bean) {
            optionsAmountLiveData.pendingValue = bean
        }
        // The key varies with both business type and amount, so each pair is keyed separately.
        val key = "${LocationManager2.getInstance().getKeyPrefix()}_${p2}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(
            block = BettingRequestLoader(
                optionsAmountLiveData,
                key, null, businessType, amount
            )
        )
    }



    /** The payment items of the biller [queryPaymentItems] asked for. */
    val billerPaymentItems = SingleLiveData<List<PaymentItemBean>?>()

    /** The preset amount options of the chosen payment item ([queryMaintainCoefficient]). */
    val maintainCoefficientLv = SingleLiveData<List<BettingAcmountItemData>?>()

    /** The tips of the chosen item's unfinished payment; empty when there is none. */
    val pendingPaymentCheck = SingleLiveData<String?>()

    /** The user's last bill of the biller, asked for once its payment items are there. */
    val queryLastBillResultLive = MutableLiveData<ApiResult<CommonBeanResult<QueryLastBillData>>>()

    /** The discount tips and competition switch ([queryRewardResultLiveData]). */
    private val rewardResultLiveData = MutableLiveData<ApiResult<CommonBeanResult<BettingDiscountData?>>>()

    /** The user's reward balance ([creditsInfoObservable]). */
    private val creditsInfoLiveData = MutableLiveData<ApiResult<CommonBeanResult<String>>>()

    /** The competition (race schedule) shown when the discount reply's competition switch is on. */
    val competitionInfoLD = MutableLiveData<ApiResult<CommonBeanResult<BettingRaceScheduleData>>>()

    /**
     * Loads the payment items of [billerId] (the betting category) into [billerPaymentItems], with
     * the loading state when [showLoading]; then asks for the user's last bill of that biller.
     */
    fun queryPaymentItems(billerId: String?, showLoading: Boolean) {
        val req = PaymentItemListReq()
        req.categoryId = categoryId
        req.billerId = billerId
        AppToolkit.runRequest(this, {
            val rsp = service.getBettingPaymentItemList(req)
            if (rsp.isSuccess) rsp.data else throw IllegalStateException(rsp.respMsg)
        }, billerPaymentItems, 0L, showLoading, true)
        val lastBillReq = QueryLastBillerReq(categoryId)
        lastBillReq.setBillerId(billerId)
        launchRequest({ service.queryRecentItem(lastBillReq) }, queryLastBillResultLive)
    }

    /** Loads the preset amount options of the biller's item into [maintainCoefficientLv]. */
    fun queryMaintainCoefficient(billerId: String, itemId: String) {
        AppToolkit.runWithCallbacks(this, { service.queryBettingAmountItemNew(billerId, itemId) }, { rsp ->
            if (rsp.isSuccess) {
                maintainCoefficientLv.value = rsp.data
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }

    /** Loads the tips of the item's unfinished payment into [pendingPaymentCheck]; logged-out users ask for none. */
    fun queryPendingOrder(billerId: String?, itemId: String?) {
        if (!BaseApplication.hasLogin()) return
        AppToolkit.runWithCallbacks(this, { service.queryBettingPendingOrder(billerId, itemId) }, { rsp ->
            if (rsp.isSuccess) {
                pendingPaymentCheck.value = rsp.data
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }

    /** Asks for the discount tips and competition switch, and returns the live data they come to. */
    fun queryRewardResultLiveData(): MutableLiveData<ApiResult<CommonBeanResult<BettingDiscountData?>>> {
        launchRequest({ service.queryBettingDiscount() }, rewardResultLiveData)
        return rewardResultLiveData
    }

    /** Asks for the user's reward balance (logged-in users only), and returns the live data it comes to. */
    fun creditsInfoObservable(): MutableLiveData<ApiResult<CommonBeanResult<String>>> {
        if (BaseApplication.hasLogin()) {
            launchRequest({ service.queryBettingRewardBalance() }, creditsInfoLiveData)
        }
        return creditsInfoLiveData
    }



    /** All betting billers ([loadBillers]). */
    val billerListData = MutableLiveData<ApiResult<List<BettingBillerListItemBean>>>()

    /** The user's recent (history) betting billers, loaded with [billerListData]. */
    val recentBillersData = MutableLiveData<ApiResult<List<BettingBillerListItemBean>>>()

    /** The payment items of the chosen biller (a payment-items request through launchRequest). */
    val paymentItemsData = MutableLiveData<ApiResult<List<PaymentItemBean>>>()

    /** The chosen biller's betting configuration ([queryBillerInfo] with a loading flag). */
    val billerInfoData = MutableLiveData<ApiResult<CommonBeanResult<BettingInfoConfigData>>>()

    /** The betting quick-access services ([refreshData]). */
    val quickAccessData = MutableLiveData<ApiResult<CommonBeanResult<BillQuickAccessBean>?>>()

    /** The tips of the chosen item's unfinished payment (a payment-item-info request). */
    val paymentItemInfoData = MutableLiveData<ApiResult<CommonBeanResult<String>>>()

    /** The preset amount options of the chosen item (a betting-amount request, cached). */
    val bettingAmountData = MutableLiveData<ApiResult<List<BettingAcmountItemData>>>()

    /** The discount tips and competition switch ([refreshData]). */
    val bonusData = MutableLiveData<ApiResult<CommonBeanResult<BettingDiscountData?>>>()

    /** Loads the betting billers into [billerListData] and [recentBillersData], then runs [onLoaded]. */
    fun loadBillers(onLoaded: () -> Unit) {
        AppToolkit.runWithCallbacks(this, { service.getBettingBillerList() }, { rsp ->
            if (rsp.isSuccess) {
                billerListData.value = ApiResult.Success(rsp.data?.allBillers.orEmpty())
                recentBillersData.value = ApiResult.Success(rsp.data?.historyBillers.orEmpty())
                onLoaded()
            } else {
                billerListData.value = ApiResult.Failure(rsp.respMsg)
                recentBillersData.value = ApiResult.Failure(rsp.respMsg)
            }
        }, {
            billerListData.value = ApiResult.Failure(it)
            recentBillersData.value = ApiResult.Failure(it)
        })
    }

    /**
     * Reloads the page: the billers (then [onLoaded]), the coupons, the quick-access services and
     * the discount tips.
     */
    fun refreshData(onLoaded: () -> Unit) {
        loadBillers(onLoaded)
        loadCouponList()
        launchRequest({ NetworkClients.apiClient.service.queryBillQuickAccess("96") }, quickAccessData)
        launchRequest({ service.queryBettingDiscount() }, bonusData)
    }

    /** Loads the biller's betting configuration into [billerInfoData]; the loading state only when [showLoading]. */
    fun queryBillerInfo(billerId: String?, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) billerInfoData.value = ApiResult.Loading
            billerInfoData.value = try {
                ApiResult.Success(withContext(Dispatchers.IO) { service.queryBettingConfig(billerId) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResult.Failure(e.message)
            }
        }
    }


}
