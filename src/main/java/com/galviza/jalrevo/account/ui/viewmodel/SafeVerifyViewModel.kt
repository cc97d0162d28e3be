package com.galviza.jalrevo.account.ui.viewmodel

import account.api.coroutine.CheckPinCall
import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.account.bean.req.SafeVerifyReq
import com.galviza.jalrevo.security.utils.SecurityUtils
import util.CommonUtils

class SafeVerifyViewModel(application: Application) : BaseViewModel(application) {
    val safeStatus = SingleLiveData<Any>()
    val verifyResult = SingleLiveData<Any>()
    val verifyCheckResult = SingleLiveData<Any>()
    /**
     * The password-mode check (VerifyPinCall) reports into the same result the screen observes for
     * the PIN check, so both modes reach one handler.
     */
    val verifyPinResult: SingleLiveData<Any>
        get() = verifyResult
    fun verifySafeCode(code: String?) {
        val call = CheckPinCall(code, null)
        // A null code is stored as an empty string, though CheckPinCall still receives the
        // original null.
        verifyResult.pendingValue = code ?: ""
        AppToolkit.runLoadingRequest(this, call, verifyResult, 0L)
    }

    /**
     * Checks [pin] (encrypted) for the auth page in [mode]; the outcome reaches safeStatus.
     */
    fun checkSafeVerify(pin: String?, mode: Int) {
        val req = SafeVerifyReq(SecurityUtils.encryptPin(pin), mode)
        AppToolkit.runLoadingRequest(this, { CommonUtils.getAccountService().checkSafeVerify(req) }, safeStatus, 0L)
    }
}
