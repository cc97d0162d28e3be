package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Open so subclasses inherit the history LiveData along with the base view model.
 */
open class BillerHistoryViewModel(application: Application) : BaseViewModel(application) {

    val history = SingleLiveData<Any>()
}
