package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.facebook.imagepipeline.nativecode.b_2
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import app.network.requests.OrderDetailQuery

class WithdrawDetailViewModel(application: Application): BaseViewModel(application) {
    val detailResult = SingleLiveData<Any>()
    val withdrawResult = SingleLiveData<Any>()
    val errorMessage = SingleLiveData<Any>()
    val successEvent = SingleLiveData<Any>()

    /**
     * Only withdrawResult gets the result. A null orderNo is passed through unchanged.
     * detailResult, errorMessage and successEvent are not touched here.
     */
    fun queryWithdrawDetail(orderNo: String?) {
        b_2.z(this, { OrderDetailQuery(orderNo) },
            withdrawResult
        )
    }

}
