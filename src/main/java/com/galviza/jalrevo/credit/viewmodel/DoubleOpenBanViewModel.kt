/*
 * Holds a single request-state stream, banResult, for observers; the view model has no methods and
 * posts nothing itself.
 */
package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class DoubleOpenBanViewModel(application: Application) : BaseViewModel(application) {
    val banResult = SingleLiveData<ResultState<*>>()
}
