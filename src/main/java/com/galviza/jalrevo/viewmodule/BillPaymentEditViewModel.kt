package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Exposes one service-account holder. Nothing in this class fills it.
 */
class BillPaymentEditViewModel(application: Application) : BaseViewModel(application) {

    val billPaymentLiveData =
        SingleLiveData<GetServiceAccountsRsp?>()
}
