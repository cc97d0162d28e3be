package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Three LiveData holders typed Any?, so observers must cast whatever value arrives.
 */
class CashBoxCampaignViewModel(application: Application) : BaseViewModel(application) {
    val campaignData = SingleLiveData<Any?>()
    val campaignStatus = SingleLiveData<Any?>()
    val campaignError = SingleLiveData<Any?>()
}
