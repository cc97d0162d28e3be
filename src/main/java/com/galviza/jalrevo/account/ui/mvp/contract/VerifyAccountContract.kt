package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.SmsActionReq

/**
 * View and Presenter pair of the verify-account steps (PIN, SMS code, ID, face). Each step shows
 * only the results of the requests it makes, so a View callback does nothing unless the step
 * overrides it.
 */
interface VerifyAccountContract {
    interface View : IBaseView {
        fun handCheckPinResult(result: CommonBeanResult<CheckPinRsp>?) {}
        fun updateSendSmsButton(enable: Boolean) {}
        fun handleSendSmsRsp(req: SmsActionReq, response: SendSmsNewV2Rsp) {}
        fun onSmsTokenReceived(ret: SmsActionRsp.DataBean?) {}
        fun onGetSmsTokenFail(errMsg: String) {}
    }

    interface Presenter : IBasePresenter<View?> {
        /** Its result is delivered to View.handCheckPinResult. */
        fun checkPin(pin: String?)
        /** Its result is delivered to View.handleSendSmsRsp. */
        fun getSmsCode(req: SmsActionReq)
        /** Its result is delivered to View.onSmsTokenReceived or View.onGetSmsTokenFail. */
        fun getSmsToken(req: SmsActionReq?)
    }
}
