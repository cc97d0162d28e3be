package com.galviza.jalrevo.account.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * The result holders are declared here, with no writer in this class.
 */
class VerifyRegisterInfoViewModel(application: Application) :
    BaseViewModel(application) {
    val registerInfo = SingleLiveData<Any>()
    val registerStatus = SingleLiveData<Any>()
    val sendSmsResult = SingleLiveData<Any>()

}
