/*
 * Holds one untyped SingleLiveData result, so every observer must cast each posted value.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class CreditManagementViewModel(application: Application) : BaseViewModel(application) {
    val resultLiveData = SingleLiveData<Any>()
}
