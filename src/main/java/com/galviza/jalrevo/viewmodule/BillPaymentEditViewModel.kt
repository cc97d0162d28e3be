package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Exposes one service-account holder; the edit page's save (BillPaymentEditClickListener) posts its
 * result states into it.
 */
class BillPaymentEditViewModel(application: Application) : BaseViewModel(application) {

    val billPaymentLiveData =
        SingleLiveData<ResultState<*>>()
}
