package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Inherits history from BillerHistoryViewModel and adds the untyped LiveData of this page.
 */
class CommonHistoryViewModel(application: Application) : BillerHistoryViewModel(application) {

    val commonHistory = SingleLiveData<Any>()
    val historyFilter = SingleLiveData<Any>()

    /** Result of the buy-again customer check started from a history row. */
    val checkCustomerIdData = SingleLiveData<Any>()

    /** Result of the order created from a history row. */
    val createOrderData = SingleLiveData<Any>()

}
