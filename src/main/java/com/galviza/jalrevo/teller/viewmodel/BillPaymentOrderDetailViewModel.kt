/*
 * Holds one untyped SingleLiveData, orderDetail, that others fill; this view model starts no
 * requests itself.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class BillPaymentOrderDetailViewModel(application: Application) : BaseViewModel(application) {

    val orderDetail = SingleLiveData<Any>()
}
