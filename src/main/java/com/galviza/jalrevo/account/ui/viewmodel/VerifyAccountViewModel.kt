/*
 * Declares accountStatus and accountDetail, two SingleLiveData holders typed Any, with no methods;
 * observers must check each value's type.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class VerifyAccountViewModel(application: Application) :
    BaseViewModel(application) {
    val accountStatus = SingleLiveData<Any>()
    val accountDetail = SingleLiveData<Any>()

}
