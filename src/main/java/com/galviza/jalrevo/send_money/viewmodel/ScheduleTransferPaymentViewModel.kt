package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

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
    val balanceData: SingleLiveData<Any> = SingleLiveData()
    val statusData: SingleLiveData<Any> = SingleLiveData()
    val resultData: SingleLiveData<Any> = SingleLiveData()
}
