package com.galviza.jalrevo.send_money.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bridge.NetworkClients
import app.log.Logger
import app.sendmoney.api.SendMoneyApis
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.send_money.bean.req.LocalContactReq
import com.galviza.jalrevo.send_money.bean.req.UploadToJalreVoContactsLimitReq
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.launchRequest
import resource.Resource
import android.app.Application
import androidx.camera.core.impl.StringHelpers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import app.sendmoney.recipient.LogOutRecipientSuspend
import app.sendmoney.recipient.jalreVoRecipientsSuspend
import app.sendmoney.recipient.RecipientPageLoader
import app.update.LocationManager2
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import kotlinx.coroutines.launch

class TransferToJalreVoHomeViewModel(application: Application) : BaseViewModel(application) {

    /** The invite text of the share sheet (shareInvite). */
    val shareLiveData: MutableLiveData<Resource<CommonStringResult?>> = MutableLiveData()

    /** The answer to the last batch of an upload of the phone contacts (uploadContacts). */
    val pendingLimitLiveData: MutableLiveData<Resource<CommonResult>> = MutableLiveData()

    /** Matches the phone contacts of req with members; the reply goes to localContactsLiveData. */
    fun queryHomeLocalContacts(req: LocalContactReq) {
        runRequest({ SendMoneyApis.service.queryLocalContactsList(req) }, localContactsLiveData)
    }

    /**
     * Uploads one batch of the phone contacts; only the last batch's answer is posted to
     * pendingLimitLiveData.
     */
    fun uploadContacts(req: UploadToJalreVoContactsLimitReq, isLast: Boolean) {
        if (isLast) {
            launchRequest({ SendMoneyApis.service.uploadLocalPhoneContacts(req) }, pendingLimitLiveData)
        } else {
            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) { SendMoneyApis.service.uploadLocalPhoneContacts(req) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed middle batch shows in the last batch's answer only.
                    Logger.log("TransferToJalreVoHomeViewModel", 5, e.message)
                }
            }
        }
    }

    /** The text to invite a contact with (the contacts page's invite share type). */
    fun shareInvite() {
        val req = CommonShareReq(TransferToJalreVoContactViewModel.INVITE_SHARE_TYPE, BaseApplication.get().user?.memberId,
            CommonShareReq.TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT)
        launchRequest({ (NetworkClients.instance.payApiService as PayApiService).commonShareKt(req) }, shareLiveData)
    }

    /**最近转账联系人数据*/
    val recentlyLiveData = SingleLiveData<Any>()

    /**所有联系人*/
    val allContactsLiveData = SingleLiveData<Any>()

    /**本地联系人数据*/
    val localContactsLiveData = SingleLiveData<Any>()

    /** 联系人页面所有数据 */
    val contactListLiveData = SingleLiveData<Any>()

    /** 收藏接口 */
    val updateResultLiveData = SingleLiveData<Any>()

    /**收藏列表 */
    val favoriteLiveData = SingleLiveData<Any>()

    /** Results of the favourite list query of the favourites tab. */
    val favoriteQueryLiveData = SingleLiveData<Any>()

    /**轮训*/
    val pollingLiveData = SingleLiveData<Any>()

    /**
     * Kept so startPolling can tell whether a poll is already running.
     */
    private var pollingJob: Job? = null

    var recipientList: List<RecipientBeanV2>? = null

    /** The rows of the last successful recipient search (poll) result. */
    var searchList: List<*>? = null

    /**
     * query last transaction recipient list
     */
    fun queryRecentlyList(page: Int?) {
        // Same key pattern as the contact list, but with its own tag, so recent and all-contact
        // keys never collide.
        val mQueryRecentlyKey: String =
            StringHelpers.concat(LocationManager2.getInstance().getUserId(), "_queryHomeRecently_", BaseApplication.getCountryLocale())
        val mQueryRecentlyLoader = RecipientPageLoader(recentlyLiveData, mQueryRecentlyKey, page)
        // Launched in viewModelScope and cancelled when this ViewModel is cleared.
        viewModelScope.launch { mQueryRecentlyLoader.load() }
    }

    /**
     * update recipient tpp
     */
    fun updateFavorite(type: Int?, req: RecipientBeanV2?) {
        val task = LogOutRecipientSuspend(type, req, null)
        favoriteLiveData.pendingValue = req
        AppToolkit.runLoadingRequest(this, task, favoriteLiveData, 0L)
    }

    /**
     * 开启轮训，查询tpp列表
     */
    fun startPolling() {
        // A new poll starts only when there has never been one or the last one is no longer
        // active. Repeated calls while a poll runs do nothing.
        if (pollingJob?.isActive != true) {
            pollingJob = AppToolkit.runRequest(this, { jalreVoRecipientsSuspend() }, pollingLiveData, 0L, false, false, 28)
        }
    }
}
