package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Both holders are typed as Any; observers cast the posted values.
 */
class LoanDeepLinkEntryViewModel(application: Application) : BaseViewModel(application) {
    val tipLiveData = SingleLiveData<Any>()
    val openH5LiveData = SingleLiveData<Any>()
}
