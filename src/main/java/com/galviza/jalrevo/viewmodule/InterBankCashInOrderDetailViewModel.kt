/*
 * Holds one result-state holder for the inter-bank cash-in order detail; no requests start here,
 * so callers post its states.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class InterBankCashInOrderDetailViewModel(application: Application) : BaseViewModel(application) {

    val cashInOrderDetailLiveData =
        SingleLiveData<ResultState<*>>()


}
