/*
 * Holds the pay code transaction result state and a coroutine Job slot that starts null; no method
 * here sets either, so callers post and store them.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Job as CoroutineJob2
class PayCodeTransctionResultViewModel(application: Application) :
    BaseViewModel(application) {
    val transactionResultLiveData =
        SingleLiveData<ResultState<*>>()
    var transactionResultRepo: CoroutineJob2? = null
}
