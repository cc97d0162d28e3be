package com.galviza.jalrevo.core.ui.mvvm

import android.app.Application

import app.cashier.payment.CancelSafetyAssessmentFn
import app.cashier.payment.NoticeCashierCloseFn
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult

class PayVerifyViewModel(application: Application) : BaseViewModel(application) {

    val verifyStateLiveData: SingleLiveData<Any> = SingleLiveData()

    val verifyResultLiveData: SingleLiveData<Any> = SingleLiveData()

    /**
     * A null token can be posted.
     */
    val tokenLiveData:  SingleLiveData<String?> = SingleLiveData()
    /**
     * The first string of an error is never null; the second may be.
     */
    val errorLiveData: SingleLiveData<Pair<String, String?>> = SingleLiveData()

    val loadingLiveData: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * The state of the cashier close notice sent when a safety assessment ends.
     */
    val cashierCloseLiveData: SingleLiveData<CommonResult?> = SingleLiveData()

    /**
     * The state of the member's confirmation of a safety assessment (the fraud alert's confirm).
     */
    val safetyAssessmentResult: SingleLiveData<Any> = SingleLiveData()

    /**
     * Cancels the safety assessment of [token] with [desc] as the question content. The outcome
     * goes to errorLiveData, whose observers end the verification.
     */
    fun cancelSafetyAssessment(token: String, desc: String?) {
        AppToolkit.runRequest(this, CancelSafetyAssessmentFn(token, desc ?: "")::invoke, errorLiveData, 0L, false, false)
    }

    /**
     * Tells the cashier that the payment of [orderNo] stopped; a null [transType] is left out of
     * the request.
     */
    fun noticeCashierClose(transType: String?, orderNo: String) {
        AppToolkit.runRequest(this, NoticeCashierCloseFn(transType, orderNo)::invoke, cashierCloseLiveData, 0L, false, false)
    }
}
