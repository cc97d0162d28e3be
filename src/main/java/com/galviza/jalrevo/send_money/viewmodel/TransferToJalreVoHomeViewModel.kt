package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.camera.core.impl.k_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import coroutines.CoroutineLauncher
import app.sendmoney.recipient.LogOutRecipientSuspend
import app.sendmoney.recipient.jalreVoRecipientsSuspend
import app.sendmoney.recipient.RecipientPageLoader
import app.update.LocationManager2
import com.facebook.imagepipeline.nativecode.b_2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import kotlinx.coroutines.launch

class TransferToJalreVoHomeViewModel(application: Application) : BaseViewModel(application) {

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
            k_2.m(LocationManager2.getInstance().getUserId(), "_queryHomeRecently_", BaseApplication.getCountryLocale())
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
        b_2.A(this, task, favoriteLiveData, 0L)
    }

    /**
     * 开启轮训，查询tpp列表
     */
    fun startPolling() {
        // A new poll starts only when there has never been one or the last one is no longer
        // active. Repeated calls while a poll runs do nothing.
        if (pollingJob?.isActive != true) {
            pollingJob = b_2.z(this, { jalreVoRecipientsSuspend() }, pollingLiveData, 0L, false, false, 28)
        }
    }
}
