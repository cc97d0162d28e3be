package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sendmoney.api.SendMoneyApis
import app.sendmoney.recipient.BankRecipientsLoader2
import app.sendmoney.recipient.HomeBankFavoriteLoader
import app.sendmoney.recipient.queryScheduleTransferHome as scheduleTransferHomeCall
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientMemberInfoResp
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq

/**
 * Every field is a SingleLiveData<Any>, so observers must check or cast what they receive. Nothing
 * here ties a field to one value type.
 */
class ScheduleTransferPaymentViewModel(application: Application) : BaseViewModel(application) {

    val homeBankFavoriteData: SingleLiveData<Any> = SingleLiveData()
    val homeBankRecentlyData: SingleLiveData<Any> = SingleLiveData()
    val jalreVoFavoriteData: SingleLiveData<Any> = SingleLiveData()
    val jalreVoRecentlyData: SingleLiveData<Any> = SingleLiveData()
    val selectedRecipientData: SingleLiveData<Any> = SingleLiveData()
    val bankListData: SingleLiveData<Any> = SingleLiveData()
    val transferOrderData: SingleLiveData<Any> = SingleLiveData()
    val accountInfoData: SingleLiveData<Any> = SingleLiveData()
    val feeData: SingleLiveData<Any> = SingleLiveData()
    val balanceData: SingleLiveData<BalanceAndLimitResp> = SingleLiveData()
    val statusData: SingleLiveData<Any> = SingleLiveData()
    val resultData: SingleLiveData<Any> = SingleLiveData()

    /** The schedule home (LoadingState, then SuccessResult or ErrorResult) of the to-JalreVo page. */
    val scheduleConfigData: SingleLiveData<Any> = SingleLiveData()

    /** The recent JalreVo recipients, as the "Recent" tab of the add-from-contacts dialog lists them. */
    val recentlyData = MutableLiveData<List<AddFromContactListResp>>()

    /** The JalreVo favourites, as the dialog's second tab lists them. */
    val favoriteData = MutableLiveData<List<AddFromContactListResp>>()

    /** The chosen recipient's member details, checked before the schedule goes on. */
    val memberInfoData: SingleLiveData<QueryRecipientMemberInfoResp> = SingleLiveData()

    /** The payer's balance and transfer limits into balanceData; a failed request toasts its message. */
    fun getBalanceLimit(req: ConfigReq) {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryBalanceAndLimitMvvm(req) }, { resp ->
            balanceData.value = resp
        }, { AppToolkit.showToast(it) })
    }

    /** The recent JalreVo recipients (first page) into recentlyData. */
    fun loadRecentRecipients() {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryJalreVoRecentlyList(null) }, { resp ->
            if (resp.isSuccess) {
                recentlyData.value = resp.data.orEmpty().map { toContact(it) }
            } else {
                AppToolkit.showToast(resp.respMsg)
            }
        }, { AppToolkit.showToast(it) })
    }

    /** The JalreVo favourites into favoriteData. */
    fun loadFavoriteRecipients() {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryJalreVoFavoriteList() }, { resp ->
            if (resp.isSuccess) {
                favoriteData.value = resp.data.orEmpty().map { toContact(it) }
            } else {
                AppToolkit.showToast(resp.respMsg)
            }
        }, { AppToolkit.showToast(it) })
    }

    /** The schedule home into scheduleConfigData, as loadStatus loads it for the other pages. */
    fun queryScheduleConfig() {
        AppToolkit.runLoadingRequest(this, { scheduleTransferHomeCall() }, scheduleConfigData, 0L)
    }

    /**
     * The recipient's member details into memberInfoData, as the recipient lookup answers them:
     * nickname (else full name) and member id, with the answer's code and message.
     */
    fun queryRecipientMemberInfo(req: MemberDetailReq) {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryMemberDetail(req) }, { resp ->
            val detail = resp.data
            memberInfoData.value = QueryRecipientMemberInfoResp(
                detail?.let { QueryRecipientMemberInfoResp.Data(it.nickName ?: it.fullName, it.memberId) }
            ).apply {
                respCode = resp.respCode
                respMsg = resp.respMsg
            }
        }, { AppToolkit.showToast(it) })
    }

    /** A JalreVo recipient as the add-from-contacts dialog lists it. */
    private fun toContact(item: RecipientBeanV2) = AddFromContactListResp().apply {
        recipientHeadImage = item.headPortrait
        recipientName = item.fullName
        recipientMemberId = item.memberId
        recipientJalreVoTag = item.jalreVoTag
        recipientPhone = item.phone ?: item.accountNo
        recipientAccountNumber = item.accountNo
    }

    /**
     * The to-bank schedule page's balance and limits: a successful answer posts its data to
     * bankListData, the holder that page reads them from; a failed request toasts its message.
     */
    fun loadBalanceAndLimitData(req: ConfigReq) {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryBalanceAndLimitMvvm(req) }, { resp ->
            if (resp.isSuccess) {
                bankListData.value = resp.data
            } else {
                AppToolkit.showToast(resp.respMsg)
            }
        }, { AppToolkit.showToast(it) })
    }

    /**
     * The schedule home (the payer's payment accounts) into transferOrderData, loading state
     * first, as the schedule create pages load it with queryScheduleTransferHome(1); the caller's
     * kind selects nothing on the service.
     */
    fun loadStatus(kind: Int) {
        AppToolkit.runLoadingRequest(this, { scheduleTransferHomeCall() }, transferOrderData, 0L)
    }

    /**
     * The banks that can hold this account number; the first match is posted to
     * jalreVoFavoriteData, which the to-bank page shows as the selected bank.
     */
    fun queryMatchedBank(req: MatchBankReq) {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryMatchedBank(req) }, { resp ->
            if (resp.isSuccess) {
                resp.data?.firstOrNull()?.let { jalreVoFavoriteData.value = it }
            } else {
                AppToolkit.showToast(resp.respMsg)
            }
        }, { AppToolkit.showToast(it) })
    }

    /**
     * Verifies the payee of a bank account; the answer goes to homeBankFavoriteData, whose
     * observer on the to-bank page handles both a success and a refusal.
     */
    fun queryStrangerCheck(req: VerifyPaymentInfoReq) {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.strangerCheckV2(req) }, { resp ->
            resp?.let { homeBankFavoriteData.value = it }
        }, { AppToolkit.showToast(it) })
    }

    /**
     * The JalreVo payee's member details before the schedule is created; the answer goes to
     * accountInfoData.
     */
    fun queryMemberDetailInfo(req: MemberDetailReq) {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryMemberDetail(req) }, { resp ->
            if (resp.isSuccess) {
                accountInfoData.value = resp
            } else {
                AppToolkit.showToast(resp.respMsg)
            }
        }, { AppToolkit.showToast(it) })
    }

    /**
     * The bank recipients the to-bank page offers as recent ones, cache first, into [liveData].
     */
    suspend fun loadHomeRecentlyList(
        liveData: SingleLiveData<Any>,
        cacheKey: String,
        req: TransferToBankHomeRecipientsReq
    ) {
        BankRecipientsLoader2(liveData, cacheKey, req).load()
    }

    /**
     * The bank favourites, cache first, into [liveData].
     */
    suspend fun loadHomeFavoriteList(liveData: SingleLiveData<Any>, cacheKey: String) {
        viewModelScope.HomeBankFavoriteLoader(liveData, cacheKey)
    }
}
