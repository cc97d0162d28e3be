/*
 * Backs the identity-verification screens with one SingleLiveData holder, typed Any, per request.
 * Three submit methods wrap their request in a call object and pass it to AppToolkit.runRequest
 * along with the matching holder. loadConfig fetches popup configs itself in viewModelScope and
 * posts a LoadingState, then a SuccessResult or an ErrorResult. The five query methods follow one
 * pattern: build a locale-specific cache key, store the sendRequest flag in the holder's
 * pendingValue, then launch a loader in viewModelScope that gets the holder and the key. Values
 * are typed Any, so observers must check each value's type.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import account.api.coroutine.AddUserExtraInfoCall
import account.api.coroutine.AnnualIncomeLoader
import account.api.coroutine.ApplyBalanceV2Call
import account.api.coroutine.CheckIdentifyCall
import account.api.coroutine.LiveDataFlowLoader
import account.api.coroutine.NationalityLoader
import account.api.coroutine.OfficialPositionLoadTask
import account.api.coroutine.RegionListLoadTask
import android.app.Application
import app.common.prefs.AppUtils2
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import com.galviza.jalrevo.account.bean.req.ApplyBalanceV2Req
import com.galviza.jalrevo.account.bean.req.CheckIdentifyReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.launch
import app.util.CacheStore
import util.CommonUtils

class IdentityVerificationViewModel(application: Application) : BaseViewModel(application) {
    val occupationList = SingleLiveData<Any>()
    val userInfoResult = SingleLiveData<Any>()
    val checkIdentifyResult = SingleLiveData<Any>()
    val extraInfoResult = SingleLiveData<Any>()
    val applyBalanceResult = SingleLiveData<Any>()
    val bankCardResult = SingleLiveData<Any>()
    val addressList = SingleLiveData<Any>()
    val regionList = SingleLiveData<Any>()
    val cityList = SingleLiveData<Any>()
    val sourceOfFundsList = SingleLiveData<Any>()
    val annualIncomeList = SingleLiveData<Any>()
    val nationalityList = SingleLiveData<Any>()
    val officialPositionList = SingleLiveData<Any>()
    /**
     * A null req goes straight into AddUserExtraInfoCall, and extraInfoResult is named as the
     * target holder.
     */
    fun submitExtraInfo(req: AddUserExtraInfoReq?) {
        // mask 28: the last three arguments take their default values
        AppToolkit.runRequest(this, AddUserExtraInfoCall(req, null), extraInfoResult, 0L, false, false, 28)
    }
    /**
     * Same pattern as submitExtraInfo, sending ApplyBalanceV2Call with applyBalanceResult as the
     * target.
     */
    fun applyBalanceV2(req: ApplyBalanceV2Req?) {
        AppToolkit.runRequest(this, ApplyBalanceV2Call(req, null), applyBalanceResult, 0L, false, false, 28)
    }
    /**
     * Same pattern again, sending CheckIdentifyCall with checkIdentifyResult as the target.
     */
    fun checkIdentify(req: CheckIdentifyReq?) {
        AppToolkit.runRequest(this, CheckIdentifyCall(req, null), checkIdentifyResult, 0L, false, false, 28)
    }
    @JvmField val documentTypeList = SingleLiveData<Any>()
    /** The retain-popup configs of the user's install campaign (loadConfig). */
    val popupConfig = SingleLiveData<Any>()
    /**
     * Loads the retain-popup configs for the campaign the install came from (the stored campaign
     * referrer) into popupConfig: LoadingState, then SuccessResult(configs) or ErrorResult. With no
     * stored referrer there is nothing to load.
     */
    fun loadConfig(sendRequest: Boolean) {
        // takeIf turns an empty stored value into null, so the method returns before popupConfig
        // is touched and observers get no LoadingState.
        val referrer = AppUtils2.getStringPref("firebase_sp_appsflyer_campaign")
            .takeIf { it.isNotEmpty() } ?: return
        // The flag is stored before LoadingState is posted, so it is already on the holder when
        // observers first react.
        popupConfig.pendingValue = sendRequest
        popupConfig.postValue(LoadingState)
        viewModelScope.launch {
            // The try wraps only the service call. A thrown Exception posts an ErrorResult with
            // its message, or toString() when the message is null, and return@launch ends the
            // coroutine so no second result follows.
            val result = try {
                CommonUtils.getAccountService().getPopupDialogConfig(referrer)
            } catch (e: Exception) {
                popupConfig.postValue(ErrorResult(e.message ?: e.toString()))
                return@launch
            }
            // A null response and isSuccess false both give an ErrorResult, with respMsg or an
            // empty text. On success, a null data or popupContents becomes an empty list via
            // orEmpty, so observers never receive null.
            if (result != null && result.isSuccess) {
                popupConfig.postValue(SuccessResult(result.data?.popupContents.orEmpty()))
            } else {
                popupConfig.postValue(ErrorResult(result?.respMsg ?: ""))
            }
        }
    }
    fun queryAnnualIncome(sendRequest: Boolean) {
        // For a locale "X" the key is createCacheKey("queryAnnualIncomeX"). localeKey then appends
        // "_X", so each locale gets its own cache entry.
        val cacheKey: String = CacheStore.createCacheKey("queryAnnualIncome" + BaseApplication.getCountryLocale())
        // The flag is set on the holder before the loader is launched.
        annualIncomeList.pendingValue = sendRequest
        val localeKey = cacheKey + "_" + BaseApplication.getCountryLocale()
        // The loader object itself is the coroutine block; it receives the holder and localeKey.
        viewModelScope.launch(block = AnnualIncomeLoader(annualIncomeList, localeKey, null))
    }
    fun queryNationality(sendRequest: Boolean) {
        val cacheKey: String = CacheStore.createCacheKey("queryNationality" + BaseApplication.getCountryLocale())
        nationalityList.pendingValue = sendRequest
        val localeKey = cacheKey + "_" + BaseApplication.getCountryLocale()
        // Same pattern as queryAnnualIncome, with NationalityLoader writing to nationalityList.
        viewModelScope.launch(block = NationalityLoader(nationalityList, localeKey, null))
    }
    fun queryOfficialPosition(sendRequest: Boolean) {
        val cacheKey: String = CacheStore.createCacheKey("queryOfficialPosition" + BaseApplication.getCountryLocale())
        officialPositionList.pendingValue = sendRequest
        val localeKey = cacheKey + "_" + BaseApplication.getCountryLocale()
        // Here the task is built inside the launched coroutine, and its load() is called there.
        viewModelScope.launch { OfficialPositionLoadTask(officialPositionList, localeKey).load() }
    }
    fun queryRegionList(sendRequest: Boolean) {
        // The locale is read once for the cache key and for RegionListLoadTask; localeKey calls
        // getCountryLocale() again instead of reusing it.
        val countryLocale = BaseApplication.getCountryLocale()
        val cacheKey: String = CacheStore.createCacheKey("getCountryRegionListV2" + countryLocale)
        regionList.pendingValue = sendRequest
        val localeKey = cacheKey + "_" + BaseApplication.getCountryLocale()
        viewModelScope.launch { RegionListLoadTask(regionList, localeKey, countryLocale).load() }
    }
    fun querySourceOfFunds(sendRequest: Boolean) {
        val cacheKey: String = CacheStore.createCacheKey("querySourceOfFunds" + BaseApplication.getCountryLocale())
        sourceOfFundsList.pendingValue = sendRequest
        val localeKey = cacheKey + "_" + BaseApplication.getCountryLocale()
        // Source of funds uses the generic LiveDataFlowLoader, given the holder and localeKey like
        // the other queries.
        viewModelScope.launch(block = LiveDataFlowLoader(sourceOfFundsList, localeKey, null))
    }
}
