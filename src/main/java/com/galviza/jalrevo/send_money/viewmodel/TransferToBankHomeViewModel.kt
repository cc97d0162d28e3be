/*
 * Backs the to-bank home page: it loads the top-tab config, the beneficiary, favourite and recent
 * recipient lists, member info for a tapped recipient and the early-refund trial answer, each
 * posted into a SingleLiveData. All three recipient lists go to the one holder recipientListData,
 * each read by a loader under a key built from the LocationManager key prefix, a list name and the
 * country locale. Calls made for a tapped recipient store that recipient as the holder's
 * pendingValue before the request starts, and show a loading state through runLoadingRequest.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.camera.core.impl.StringHelpers
import androidx.lifecycle.viewModelScope
import app.sendmoney.recipient.BankAccountMemberInfo
import app.sendmoney.recipient.BankRecipientsLoader2
import app.sendmoney.recipient.FetchTransToBankTopTabInfo
import app.sendmoney.recipient.fetchTransToBankTopTabInfo
import app.sendmoney.recipient.HomeBankFavoriteLoader
import app.sendmoney.recipient.LoadWithNetworkCheck
import app.sendmoney.recipient.RecipientMemberLogout
import app.sendmoney.recipient.RemoveTransferRecipient
import app.update.LocationManager2 as LocationManager
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.apm.launchcounter.util.LiveDataUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.SingleLiveData
import app.sendmoney.recipient.CheckTrialMvvmCall
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp
import com.galviza.jalrevo.send_money.bean.resp.ToBankConfigResp
import com.galviza.jalrevo.util.SPUtils
import kotlinx.coroutines.launch

class TransferToBankHomeViewModel(application: Application) : BaseViewModel(application) {

    val recipientListData: SingleLiveData<Any> = SingleLiveData()
    val beneficiaryAllData: SingleLiveData<Any> = SingleLiveData()
    val favoriteData: SingleLiveData<Any> = SingleLiveData()
    val recentlyData: SingleLiveData<Any> = SingleLiveData()
    val memberInfoData: SingleLiveData<Any> = SingleLiveData()
    val bankFavoriteData: SingleLiveData<Any> = SingleLiveData()
    val recipientDetailData: SingleLiveData<Any> = SingleLiveData()
    val bankRecipientsData: SingleLiveData<Any> = SingleLiveData()
    val recentScheduleTransferLiveData: SingleLiveData<Any> = SingleLiveData()
    val noNetUssdBankListLiveData: SingleLiveData<Any> = SingleLiveData()
    val deleteRecipientResult: SingleLiveData<Any> = SingleLiveData()

    /**
     * Reloads the home config and posts its next scheduled transfer, when it has one; a failed
     * request posts its ErrorResult.
     */
    fun refreshData() {
        // One fetch serves two holders: the success callback posts the whole result to
        // recentlyData, while a failure reaches only recentScheduleTransferLiveData, so
        // recentlyData gets nothing on failure.
        AppToolkit.runWithCallbacks(this, { fetchTransToBankTopTabInfo() }, { result ->
            // The config itself goes to recentlyData, whose observer (ResultObserver kind 27)
            // applies it to the page.
            recentlyData.value = SuccessResult(result)
            // The result is posted before this check, so an answer that is not a successful
            // CommonBeanResult still reaches recentlyData but posts nothing to
            // recentScheduleTransferLiveData.
            val config = result as? CommonBeanResult<*>
            if (config != null && config.isSuccess) {
                (config.data as? ToBankConfigResp)?.recentlyScheduleTransfer?.let {
                    // postValue delivers later on the main thread, so this value can arrive after
                    // the recentlyData update above; a null recentlyScheduleTransfer posts
                    // nothing.
                    recentScheduleTransferLiveData.postValue(it)
                }
            }
        }, { recentScheduleTransferLiveData.postValue(ErrorResult(it)) })
    }

    /**
     * Loads the same top-tab info as refreshData, but straight into recentlyData through
     * runRequest, without the scheduled-transfer step.
     */
    fun loadTopTabInfo() {
        AppToolkit.runRequest(this, FetchTransToBankTopTabInfo(1, null), recentlyData, 0L, false, false, 28)
    }

    /**
     * The recipient is stored as pendingValue first, then either its member info is requested with
     * a loading state or, when the faster-send dialog flag is off, a success answer is built
     * locally.
     */
    fun queryAccountMemberInfo(params: RecipientListResp.RecipientBean) {
        memberInfoData.pendingValue = params
        // The preference defaults to true, so the request is made unless false has been stored
        // under this key.
        if (SPUtils.get().getBoolean("KEY_SHOW_FASTER_SEND_TO_JALREVO_DIALOG", true)) {
            AppToolkit.runLoadingRequest(this, BankAccountMemberInfo(params, null), memberInfoData, 0L)
        } else {
            // Skip the request and answer with a successful "other account" result
            val result = CommonBeanResult<BankAccountMemberInfoResp>()
            result.setRespCode("00000000")
            val resp = BankAccountMemberInfoResp()
            resp.accountType = BankAccountMemberInfoResp.ACCOUNT_TYPE_OTHER
            result.data = resp
            // Goes to the same memberInfoData as the request path, with the pendingValue set above
            // still on the holder.
            LiveDataUtils.postSuccessResult(memberInfoData, result)
        }
    }

    /**
     * Asks only for page 1 with a page size of 200, so at most 200 beneficiaries arrive in one
     * answer.
     */
    fun loadBeneficiaryAllList() {
        val req = TransferToBankHomeRecipientsReq().apply {
            pageNum = 1
            pageSize = 200
        }
        // The prefix and locale are part of the key, so each key prefix and each country locale
        // get their own entry.
        val key =
            StringHelpers.concat(LocationManager.getInstance().keyPrefix, "_queryBeneficiaryAllList_", BaseApplication.getCountryLocale())
        val loader = BankRecipientsLoader2(recipientListData, key, req)
        // The loader is built now but load() runs in viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch { loader.load() }
    }

    fun loadHomeFavoriteList() {
        val key =
            StringHelpers.concat(LocationManager.getInstance().keyPrefix, "_queryHomeFavoriteList_", BaseApplication.getCountryLocale())
        // The favourites go to recipientListData, the same holder as the beneficiary and recent
        // lists, so what arrives there may be any of the three.
        viewModelScope.launch { HomeBankFavoriteLoader(recipientListData, key) }
    }

    fun loadHomeRecentlyList() {
        val key =
            StringHelpers.concat(LocationManager.getInstance().keyPrefix, "_queryHomeRecentlyList_", BaseApplication.getCountryLocale())
        // Recent bank recipients under the _queryHomeRecentlyList_ key; loader() runs inside
        // viewModelScope like the other two loaders.
        val loader = LoadWithNetworkCheck(recipientListData, key, null)
        viewModelScope.launch { loader() }
    }

    fun queryHomeBankRecipients(id: Int?, key: String?) {
        AppToolkit.runLoadingRequest(this, RemoveTransferRecipient(key, null), bankRecipientsData, 0L)
    }

    /**
     * The recipient is stored as pendingValue before RecipientMemberLogout starts, the same order
     * queryAccountMemberInfo and handleAdvancedRefundRecipient keep.
     */
    fun selectRecipient(data: RecipientListResp.RecipientBean) {
        recipientDetailData.pendingValue = data
        AppToolkit.runLoadingRequest(this, RecipientMemberLogout(data, null), recipientDetailData, 0L)
    }

    /** The early-refund trial answer for an advanced-refund recipient; its pending value is that recipient. */
    val advancedRefundData: SingleLiveData<Any> = SingleLiveData()

    /**
     * A recipient whose transfer is under advanced refund (tagType 2): asks the early-refund trial
     * check, and posts its answer to [advancedRefundData] with the recipient as pending value.
     */
    fun handleAdvancedRefundRecipient(data: RecipientListResp.RecipientBean) {
        advancedRefundData.pendingValue = data
        // The trial check takes no recipient argument, so the recipient travels only as the
        // pendingValue set above.
        AppToolkit.runLoadingRequest(this, { CheckTrialMvvmCall() }, advancedRefundData, 0L)
    }

    /** The advanced-refund countdown ended: the home lists load again, so the recipients' tags are current. */
    fun refreshAdvancedRefund() {
        // Only the beneficiary and recent lists reload; the favourites list is not requested
        // again.
        loadBeneficiaryAllList()
        loadHomeRecentlyList()
    }

}
