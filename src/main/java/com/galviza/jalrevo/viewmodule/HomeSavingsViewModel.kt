package com.galviza.jalrevo.viewmodule

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.launch
import app.home.fetch.FinanceSavingsLoader
import app.home.fetch.HotProductLoader
import app.update.LocationManager2

/**
 * Holds savings home state. Only financeSavingsLiveData and productsLiveData are filled from this
 * class; recommendContentData and marketingPositionData are filled by the savings home's refresh.
 */
class HomeSavingsViewModel(application: Application) : BaseViewModel(application) {

    val financeSavingsLiveData = SingleLiveData<ResultState<*>>()

    /** Recommended content and marketing positions, reloaded by the savings home's pull-to-refresh. */
    val recommendContentData = SingleLiveData<ResultState<*>>()
    val marketingPositionData = SingleLiveData<ResultState<*>>()

    /** The savings home's module cards (insurance, stock, fund, target savings), loaded by HomeSavingsResultHandler. */
    val insuranceLiveData = SingleLiveData<ResultState<*>>()
    val stockLiveData = SingleLiveData<ResultState<*>>()
    val fundLiveData = SingleLiveData<ResultState<*>>()
    val targetLiveData = SingleLiveData<ResultState<*>>()

    fun getFinanceSavingsV1Home() {
        val actionKey = "FinanceSavingsV1Home"
        val userId = LocationManager2.getInstance().userId
        val countryCode = BaseApplication.getCountryLocale()
        // Keyed per user and locale, so one user's cached savings home is not read for another.
        // Example: user 42, locale L gives "Pref_42_FinanceSavingsV1Home_L".
        val spKey = "Pref_" + userId + "_" + actionKey + "_" + countryCode
        val financeSavingsLoader = FinanceSavingsLoader(financeSavingsLiveData, spKey)
        viewModelScope.launch(block = financeSavingsLoader)
    }

    /**
     * Reloads the savings home that the savings tabs show (pull to refresh and refresh events).
     */
    fun loadData() {
        getFinanceSavingsV1Home()
    }

    /** Filled by AppToolkit.runRequest request launches, which post LoadingState / SuccessResult / ErrorResult. */
    val savingsHomeLiveData = SingleLiveData<ResultState<*>>()

    val savingsTabLiveData = SingleLiveData<ResultState<*>>()

    val savingsListLiveData = SingleLiveData<ResultState<*>>()

    val productsLiveData = SingleLiveData<ResultState<*>>()

    fun queryFinanceSavingsList() {
        // Results land in productsLiveData. savingsListLiveData is not set here.
        AppToolkit.runRequest(this, HotProductLoader(), productsLiveData, 0L, false, false, 28)
    }

    val savingsDetailLiveData = SingleLiveData<ResultState<*>>()

    val savingsOrderLiveData = SingleLiveData<ResultState<*>>()

    init {
        // created without being kept
        SingleLiveData<Any?>()
    }

    val savingsBannerLiveData = SingleLiveData<ResultState<*>>()

    val savingsRecordLiveData = SingleLiveData<ResultState<*>>()

    val savingsRuleLiveData = SingleLiveData<ResultState<*>>()

    val savingsExtraLiveData = SingleLiveData<ResultState<*>>()
}
