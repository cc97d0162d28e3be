/*
 * Holds one result-state holder for the early refund detail; with no methods here, callers post
 * all its states.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class BuyEarlyRefundDetailViewModel(application: Application) : BaseViewModel(application) {

    val earlyRefundDetailLiveData =
        SingleLiveData<ResultState<*>>()
}
