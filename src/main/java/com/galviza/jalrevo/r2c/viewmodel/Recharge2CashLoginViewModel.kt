package com.galviza.jalrevo.r2c.viewmodel

import android.app.Application
import app.viewmodel.SendRecharge2CashOtpAction
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.req.SendRecharge2CashOTPReq
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class Recharge2CashLoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Login success payload and login error text are published as separate streams.
     */
    val loginResult = SingleLiveData<Any?>()
    val loginError = SingleLiveData<String>()

    /** States of the send-code request (Recharge2CashLoginResultHandler mode 0 reads them). */
    val sendOtpLiveData = SingleLiveData<ResultState<Any?>>()

    /** States of the login request (Recharge2CashLoginResultHandler's login mode reads them). */
    val loginLiveData = SingleLiveData<ResultState<Any?>>()

    /** Asks the airtime service to send the login code for [req]'s phone and biller. */
    fun sendRecharge2CashOtp(req: SendRecharge2CashOTPReq) {
        AppToolkit.runRequest(this, { SendRecharge2CashOtpAction(req).run() }, sendOtpLiveData, 0L, false, false, 28)
    }
}
