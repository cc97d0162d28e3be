/*
 * Holds one SingleLiveData holder, typed Any, for a USSD top-up result; this class posts nothing
 * to it.
 */
package com.galviza.jalrevo.airtime.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class USSDTopUpViewModel(application: Application) : BaseViewModel(application) {

    val ussdResult = SingleLiveData<Any>()

}
