/*
 * Declares two SingleLiveData holders typed Any for the cash box auto-save screen, with no methods
 * of its own.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class CashBoxAutoSaveViewModel(application: Application) : BaseViewModel(application) {
    val autoSaveStatus = SingleLiveData<Any>()
    val autoSaveSetting = SingleLiveData<Any>()

}
