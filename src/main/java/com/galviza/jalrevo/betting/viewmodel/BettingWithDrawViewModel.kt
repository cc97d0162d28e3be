package com.galviza.jalrevo.betting.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.BettingWithdrawRecentUserIDReq
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemCodeReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.QtQuotaCheckReq
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.bean.resp.BettingWithdrawRecentUserIDResp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

class BettingWithDrawViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Withdraw business type, unlike the "8" used for deposits.
     */
    val businessType = "24"

    val withdrawConfigLiveData = SingleLiveData<Any>()
    val withdrawOptionsLiveData = SingleLiveData<Any>()
    val withdrawHomeInfoLiveData = SingleLiveData<Any>()
    val walletLiveData = SingleLiveData<Any>()
    val accountLiveData = SingleLiveData<Any>()
    val withdrawAmountLiveData = SingleLiveData<Any>()
    val orderStatusLiveData = SingleLiveData<Any>()
    val createOrderLiveData = SingleLiveData<Any>()


    private val service get() = TellerApiHolder.apiClient.service as IApiTellerService

    /** The withdraw billers (category 24); the pending value is the callback the load was started with. */
    val billerList = SingleLiveData<Any>()

    /** The user's last withdraw bill ([getRecentBillers]). */
    val recentBillers = SingleLiveData<Any>()

    /** The user id last used with a biller ([getRecentTransactionUserID]). */
    val recentUserId = SingleLiveData<Any>()

    /** The request state of [loadBillers]. */
    val queryLoading = SingleLiveData<Any>()

    /** The request state of the confirm-code check of [queryUserInfo] (it gives the account name). */
    val userInfoLoading = SingleLiveData<Any>()

    /** The request state of the amount's quota check of [queryUserInfo]. */
    val verifyLoading = SingleLiveData<Any>()

    /** The request state of the withdraw order of [queryUserInfo]. */
    val orderLoading = SingleLiveData<Any>()

    /** The created withdraw order; the pending value is its request. */
    val orderInfo = SingleLiveData<Any>()

    /** Loads the withdraw billers into [billerList]; the request state (and a failure) goes to [queryLoading]. */
    fun loadBillers(onLoaded: (() -> Unit)? = null) {
        billerList.pendingValue = onLoaded
        viewModelScope.launch {
            val rsp = step(queryLoading) { service.getBillerListByCategoryId(businessType) }
            if (rsp != null) billerList.value = SuccessResult(rsp)
        }
    }

    /** Loads the user's last withdraw bill (its biller and user id) into [recentBillers]. */
    fun getRecentBillers() {
        AppToolkit.runLoadingRequest(this, { service.queryRecentItem(QueryLastBillerReq(businessType)) }, recentBillers, 0L)
    }

    /** Loads the user id last used with [req]'s biller into [recentUserId] and hands the reply to [onLoaded]. */
    fun getRecentTransactionUserID(req: BettingWithdrawRecentUserIDReq, onLoaded: (BettingWithdrawRecentUserIDResp?) -> Unit) {
        AppToolkit.runWithCallbacks(this, { service.bettingWithdrawRedeemCodePay(req) }, { rsp ->
            recentUserId.value = SuccessResult(rsp)
            if (rsp.isSuccess) onLoaded(rsp)
        }, { recentUserId.value = ErrorResult(it) })
    }

    /**
     * Checks and places a withdraw: with a [confirmCode] the code is checked first (its account name
     * and amount go on the order), otherwise the [amount]'s quota is checked; then the order is
     * created into [orderInfo]. A failed step posts its message to its own state and stops.
     */
    fun queryUserInfo(
        payFee: Long,
        billerType: Int,
        billerId: String?,
        categoryId: String?,
        customerId: String?,
        amount: Long,
        confirmCode: String?,
        paymentItemId: String?,
    ) {
        val req = CreateTellerOrderReq()
        req.billerId = billerId
        req.categoryId = categoryId
        req.customerId = customerId
        req.businessAmount = amount
        req.paymentItemId = paymentItemId
        req.payFee = payFee
        req.businessType = billerType
        viewModelScope.launch {
            if (confirmCode != null) {
                val check = step(userInfoLoading) {
                    service.bettingWithdrawRedeemCodeCheck(
                        BettingWithdrawRedeemCodeReq(confirmCode, billerId, null, categoryId, customerId, null, null)
                    )
                } ?: return@launch
                req.fullName = check.data?.accountName
                req.businessAmount = check.data?.businessAmount ?: amount
            } else {
                val quota = QtQuotaCheckReq()
                quota.setBusinessAmount(amount)
                quota.setCustomerId(customerId)
                step(verifyLoading) { service.quickTellerQuotaCheck(quota) } ?: return@launch
            }
            val order = step(orderLoading) { service.addQuickTellerOrderV2MVVM(req) } ?: return@launch
            orderInfo.pendingValue = req
            orderInfo.value = SuccessResult(order)
        }
    }

    /** Runs one request of [queryUserInfo] with its [state]; null when it failed. */
    private suspend fun <T : CommonResult> step(state: SingleLiveData<Any>, block: suspend () -> T): T? {
        state.value = LoadingState
        val rsp = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.value = ErrorResult(e.message ?: "")
            return null
        }
        if (!rsp.isSuccess) {
            state.value = ErrorResult(rsp.respMsg ?: "")
            return null
        }
        state.value = SuccessResult(rsp)
        return rsp
    }

}
