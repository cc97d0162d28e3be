package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.req.ResetPinNoTokenReq
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * View and Presenter pair of the set-new-PIN screen: the PIN is reset or a temporary PIN is
 * replaced, and the user is then logged in with the new PIN.
 */
interface SetNewPinContract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun handleChangePinResult(result: CommonResult)
        fun showChangeTempPinResult(result: CommonBeanResult<*>)
        fun loginSuccess(signUpRsp: SignUpRsp)
        fun loginFailShowDialog(msg: String)
        fun AutoLoginFail()
        fun showSuccessDialog()
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleChangePinResult. */
        fun resetPin(req: ResetPinNoTokenReq)
        /** Its result is delivered to View.showChangeTempPinResult. */
        fun changeTempPin(pin: String?, temporaryToken: String?, smsToken: String?)
        /** Its result is delivered to View.loginSuccess or View.loginFailShowDialog. */
        fun login(pin: String?, mobileNo: String?)
    }
}
