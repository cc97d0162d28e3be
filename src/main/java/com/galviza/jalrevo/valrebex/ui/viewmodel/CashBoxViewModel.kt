package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cashbox.AutoTransferConfigCoroutine
import app.cashbox.CashBoxHomeFetcher
import app.cashbox.CashBoxNewcomerFetcher
import app.cashbox.CashBoxTrialCalculation
import app.cashbox.CreateCashBoxOrderCall
import app.cashbox.InterestRateConfigLoader
import app.cashbox.openCashBoxAccount
import app.cashbox.UpdateAutoTransferConfigRequest
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.main.export.TabConfig
import app.manage.api.InterestRateConfigHolder
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp

/**
 * Every result holder is typed Any?, so each observer must know what its load sends.
 */
class CashBoxViewModel(application: Application) : BaseViewModel(application) {
    val campaignLiveData = SingleLiveData<Any?>()
    val detailLiveData = SingleLiveData<Any?>()
    val recordLiveData = SingleLiveData<Any?>()
    val statusLiveData = SingleLiveData<Any?>()
    @JvmField val balanceLiveData = SingleLiveData<Any?>()
    val interestLiveData = SingleLiveData<Any?>()
    val orderLiveData = SingleLiveData<Any?>()
    val ruleLiveData = SingleLiveData<Any?>()
    val closeLiveData = SingleLiveData<Any?>()
    val refreshLiveData = SingleLiveData<Any?>()
    val historyLiveData = SingleLiveData<Any?>()
    val rateLiveData = SingleLiveData<Any?>()
    val withdrawLiveData = SingleLiveData<Any?>()
    val depositLiveData = SingleLiveData<Any?>()
    val noticeLiveData = SingleLiveData<Any?>()
    val bannerLiveData = SingleLiveData<Any?>()
    val tipLiveData = SingleLiveData<Any?>()
    val ruleDetailLiveData = SingleLiveData<Any?>()
    @JvmField val campaignDetailLiveData = SingleLiveData<Any?>()
    val shareLiveData = SingleLiveData<Any?>()
    val closeReasonLiveData = SingleLiveData<Any?>()
    val faqLiveData = SingleLiveData<Any?>()
    val tabLiveData = SingleLiveData<Any?>()
    @JvmField val bonusLiveData = SingleLiveData<Any?>()
    val dialogLiveData = SingleLiveData<Any?>()
    val toastLiveData = SingleLiveData<Any?>()
    val errorLiveData = SingleLiveData<Any?>()
    val progressLiveData = SingleLiveData<Any?>()
    val navigationLiveData = SingleLiveData<Any?>()
    val resultLiveData = SingleLiveData<Any?>()
    val cashBoxHomeData = SingleLiveData<Any?>()
    val accountInfoData = SingleLiveData<Any?>()
    val cashBoxStatData = SingleLiveData<Any?>()
    val bannerData = SingleLiveData<Any?>()
    val beforeOrderData = SingleLiveData<Any?>()
    val activityData = SingleLiveData<Any?>()
    val cashCouponData = SingleLiveData<Any?>()
    val newUserOpenLiveData = SingleLiveData<Any?>()
    val autoSaveLiveData = SingleLiveData<Any?>()

    /** The auto-save config of the last successful [queryAutoConfig] (null data passes as null). */
    val autoConfigLiveData = MutableLiveData<GetAutoTransferConfigResp?>()

    /**
     * Fetches the auto-save config; a successful answer goes to autoConfigLiveData, a failed one
     * leaves the screen as it is.
     */
    fun queryAutoConfig() {
        viewModelScope.launch {
            try {
                val resp = ManageApiHolder2.Companion.getInstance().manageApiService.getAutoTransferConfig()
                if (resp.isSuccess) {
                    autoConfigLiveData.value = resp.data
                }
            } catch (throwable: Throwable) {
                // A failed fetch keeps the config already shown.
            }
        }
    }

    // The order number looked up from a transaction row's payId (the row click fills it).
    val queryOrderNoLiveData = SingleLiveData<Any?>()

    fun loadDetail(amount: Long) {
        AppToolkit.runRequest(this, { CashBoxTrialCalculation(amount)() }, closeLiveData, 0L, false, false, 28)
    }

    fun loadCampaign() {
        AppToolkit.runRequest(this, AutoTransferConfigCoroutine(), campaignDetailLiveData, 0L, false, false, 28)
    }

    /**
     * Loads what the home screen shows beside the home response: the auto-transfer config into
     * bannerData and, while none is held yet, the interest rate config.
     */
    fun loadInitialData() {
        AppToolkit.runRequest(this, AutoTransferConfigCoroutine(), bannerData, 0L, false, false, 28)
        checkCashBoxState()
    }

    /**
     * Reloads the home response and the data of [loadInitialData] when the screen comes back.
     */
    fun reloadData() {
        AppToolkit.runRequest(this, { CashBoxHomeFetcher().fetch() }, cashBoxHomeData, 0L, false, false, 28)
        loadInitialData()
    }

    /**
     * Places the deposit order (orderLiveData gets the result). With autoSave on, auto-save is
     * turned on as well and autoSaveLiveData gets that answer.
     */
    fun loadOrder(amount: Long, autoSave: Boolean) {
        AppToolkit.runRequest(this, { CreateCashBoxOrderCall(amount, this)() }, orderLiveData, 0L, false, false, 28)
        if (autoSave) {
            AppToolkit.runRequest(
                this,
                { UpdateAutoTransferConfigRequest(1, "cash_box_deposit", "") },
                autoSaveLiveData,
                0L,
                false,
                false,
                28
            )
        }
    }

    /**
     * Records the chosen state for the user; recordLiveData gets the answer.
     */
    fun stateRecord(stateInfo: com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp.StateInfo) {
        AppToolkit.runRequest(this, app.cashbox.EditStateCoroutine(stateInfo), recordLiveData, 0L, false, false, 28)
    }

    fun loadRecords() {
        AppToolkit.runRequest(this, { CashBoxNewcomerFetcher().fetch() }, ruleDetailLiveData, 0L, false, false, 28)
    }

    fun checkCashBoxState() {
        // Only loads the rate config while the holder has none, so repeat calls do nothing once it
        // is set.
        if (InterestRateConfigHolder.getInstance().interestRateConfig != null) {
            return
        }
        viewModelScope.launch { InterestRateConfigLoader(this@CashBoxViewModel).load() }
    }

    fun closeCashBox(type: Int, source: String, closeReason: String) {
        AppToolkit.runRequest(
            this,
            { UpdateAutoTransferConfigRequest(type, source, closeReason) },
            closeReasonLiveData,
            0L,
            false,
            false,
            28
        )
    }

    /**
     * 通过 TabConfig 当前的 tabKey 获取页签下标
     * @return 1: home（默认） 2: finance 3: me
     */
    fun getTabIndex(): Int {
        // Unknown or missing tab keys fall back to 1, the same as home.
        return when (TabConfig.Companion.getInstance().tabKey) {
            "home" -> {
                1
            }
            "finance" -> {
                2
            }
            "me" -> {
                3
            }
            else -> {
                1
            }
        }
    }

    /**
     * Same as closeCashBox, with an empty close reason.
     */
    fun closeFromSource(type: Int, source: String) {
        closeCashBox(type, source, "")
    }

    /**
     * Opens the cash box account; resultLiveData gets whether the server accepted it (false also
     * when the request fails).
     */
    fun openCashBox() {
        AppToolkit.runWithCallbacks(this, { openCashBoxAccount() }, { resultLiveData.value = it.isSuccess }, { resultLiveData.value = false })
    }
}
