package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * All three holders are typed as Any, so observers must cast the posted values.
 */
class OcApplyLiteViewModel(application: Application) : BaseViewModel(application) {
    val checkLiveData = SingleLiveData<Any>()
    val applyStatusLiveData = SingleLiveData<Any>()
    val resultLiveData = SingleLiveData<Any>()
}
