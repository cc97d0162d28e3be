package com.galviza.jalrevo.send_money.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bridge.NetworkClients
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.send_money.bean.req.LocalContactReq
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import request.launchRequest
import resource.Resource
import android.app.Application
import androidx.camera.core.impl.StringHelpers
import androidx.lifecycle.viewModelScope
import app.sendmoney.recipient.GetRecipientMemberLogOutCall
import app.sendmoney.recipient.LoadRecipientsTask
import app.sendmoney.recipient.RecipientDeleteRequest
import app.sendmoney.recipient.UpdateFavoriteRecipientCall
import app.update.LocationManager2
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import app.sendmoney.recipient.jalreVoFavoriteListFlow
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq
import kotlinx.coroutines.launch

class TransferToJalreVoContactViewModel(application: Application) : BaseViewModel(application) {

    /** The invite text of the share sheet (shareInvite). */
    val shareResult: MutableLiveData<Resource<CommonStringResult?>> = MutableLiveData()

    /**
     * The phone contacts matched with members (queryContactLocalContacts): Resource values
     * (loading, then the reply or the error), held as Any for the page's observer.
     */
    val localContactsResult: MutableLiveData<Any> = MutableLiveData()

    /** Matches the phone contacts of req with members. */
    fun queryContactLocalContacts(req: LocalContactReq) {
        viewModelScope.launch {
            localContactsResult.value = Resource.Loading<Any?>()
            val posted: Resource<Any?> = try {
                Resource.Success(withContext(Dispatchers.IO) {
                    SendMoneyApis.service.queryToJalreVoLocalContactRecipients(req)
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.Error(e.message)
            }
            localContactsResult.value = posted
        }
    }

    /** The text to invite a contact with (share business type INVITE_SHARE_TYPE). */
    fun shareInvite() {
        val req = CommonShareReq(INVITE_SHARE_TYPE, BaseApplication.get().user?.memberId, CommonShareReq.TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT)
        launchRequest({ (NetworkClients.instance.payApiService as PayApiService).commonShareKt(req) }, shareResult)
    }

    /** 联系人页面所有数据 */
    val allContactsLiveData = SingleLiveData<Any>()

    val contactsErrorLiveData = SingleLiveData<Any>()

    /**二级分页 搜索数据*/
    val searchResultLiveData = SingleLiveData<Any>()

    /**本地联系人数据*/
    val localContactsLiveData = SingleLiveData<Any>()

    val contactUpdateLiveData = SingleLiveData<Any>()

    /**收藏列表 */
    val favoriteLiveData = SingleLiveData<Any>()

    /** Contact change events the contact lists redraw on. */
    val contactEventLiveData = SingleLiveData<Any>()

    /** The favourites tab's list: LoadingState, then SuccessResult<RecipientResp> per emission, or ErrorResult. */
    val favoriteContactsLiveData = SingleLiveData<Any>()

    /**
     * query local contact list
     */
    fun queryLocalContactsList(phoneList: String?, tip: Boolean) {
        // The query input is put on the LiveData before the request starts, and a null phoneList
        // is stored as an empty string.
        val task: suspend () -> Any? = { UpdateFavoriteRecipientCall(phoneList, tip) }
        localContactsLiveData.pendingValue = phoneList ?: ""
        AppToolkit.runLoadingRequest(this, task, localContactsLiveData, 0L)
    }

    /**
     * query favorite contact list
     */
    fun queryFavoriteList(page: Int?, req: RecipientBeanV2?) {
        val task: suspend () -> Any? = { GetRecipientMemberLogOutCall(page, req) }
        favoriteLiveData.pendingValue = req
        AppToolkit.runLoadingRequest(this, task, favoriteLiveData, 0L)
    }

    /**
     * query all contact list
     */
    fun queryAllList(req: ToJalreVoBeneficiaryReq) {
        // The key joins user id, a fixed tag and the country locale, so it differs per user and
        // per country.
        val mContactAllKey: String =
            StringHelpers.concat(LocationManager2.getInstance().getUserId(), "_queryContactAll_", BaseApplication.getCountryLocale())
        val mQueryAllListLoader = LoadRecipientsTask(allContactsLiveData, mContactAllKey, null, req)
        // Launched in viewModelScope, so the load is cancelled when this ViewModel is cleared.
        viewModelScope.launch { mQueryAllListLoader() }
    }

    /**
     * Loads the JalreVo favourites into [liveData], the cached list under [cacheKey] first and then
     * the network list when it differs; nothing is loaded offline. The favourites query takes no
     * paging, so [req] only sizes the page of the caller's request.
     */
    suspend fun loadFavoriteContacts(liveData: SingleLiveData<Any>, cacheKey: String, req: CommonListReq) {
        if (NQEManager.isNetworkOffline()) return
        liveData.value = LoadingState
        jalreVoFavoriteListFlow(cacheKey)
            .flowOn(Dispatchers.IO)
            .catch { error -> CommonUtils.postErrorResult(liveData, error) }
            .collectLatest { result -> CommonUtils.postSuccessResult(liveData, result) }
    }

    /**
     * query recipient list which keyword is [keyWord]
     */
    fun searchContacts(keyWord: String?) {
        // As with local contacts, a null keyword is stored as an empty string before the request
        // starts.
        val task = RecipientDeleteRequest(keyWord, null)
        searchResultLiveData.pendingValue = keyWord ?: ""
        AppToolkit.runLoadingRequest(this, task, searchResultLiveData, 0L)
    }

    companion object {
        /** The share business type of inviting a contact (as the contacts page's invite uses). */
        const val INVITE_SHARE_TYPE = 25
    }
}
