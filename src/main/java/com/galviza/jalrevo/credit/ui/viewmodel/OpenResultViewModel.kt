package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * All four holders are typed as Any, so each observer must cast the posted values.
 */
class OpenResultViewModel(application: Application) : BaseViewModel(application) {
    val resultLiveData = SingleLiveData<Any>()
    val statusLiveData = SingleLiveData<Any>()
    val detailLiveData = SingleLiveData<Any>()
    val countDownLiveData = SingleLiveData<Any>()
}
