package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Both holders are typed as Any; observers cast the posted values.
 */
class PastShopViewModel(application: Application) : BaseViewModel(application) {
    val moduleInfoLiveData = SingleLiveData<Any>()
    val faceAuthStatusLiveData = SingleLiveData<Any>()
}
