/*
 * Holds two result-state holders, one for the pay method and one for the pay method list; callers
 * post into both.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class PayMethodViewModel(application: Application) : BaseViewModel(application) {

    val payMethodLiveData =
        SingleLiveData<ResultState<*>>()

    val payMethodListLiveData =
        SingleLiveData<ResultState<*>>()
}
