package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Both holders are typed as Any; observers cast the posted values. recentMerchantsResult carries every page of recent merchants, searchResult the merchant looked up by its number.
 */
class PastShopViewModel(application: Application) : BaseViewModel(application) {
    val recentMerchantsResult = SingleLiveData<Any>()
    val searchResult = SingleLiveData<Any>()
}
