package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * All holders are typed as Any, so each observer must cast the posted values.
 */
class OpenResultViewModel(application: Application) : BaseViewModel(application) {
    val repaymentPlanResult = SingleLiveData<Any>()
    val takeResult = SingleLiveData<Any>()
    val loanStatusData = SingleLiveData<Any>()
    val couponData = SingleLiveData<Any>()

    /** First-loan query and product detail of the opened account, requested by the open-result helpers. */
    val f = SingleLiveData<Any>()
    val productDetailResult = SingleLiveData<Any>()
}
