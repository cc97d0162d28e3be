package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.req.ChangePhoneNoTokenReq
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.SmsActionReq

/**
 * View and Presenter pair of the change-mobile steps (PIN, new number, SMS code). Each step shows
 * only the results of the requests it makes, so a View callback does nothing unless the step
 * overrides it.
 */
interface ChangeMobileContract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun handleCheckPinRsp(response: CommonBeanResult<CheckPinRsp>) {}
        fun handleSecurityFlowResult(result: GetSecurityFlowRsp) {}
        fun handleCheckNumberResult(response: CommonResult, phoneNumber: String?) {}
        fun handSendSmsMessageResult(rsp: SendSmsNewV2Rsp?) {}
        fun handSendMessageResult(result: CommonResult?) {}
        fun handCheckSmsResult(success: Boolean, message: String) {}
        fun handChangeNumberResult(rsp: CommonResult) {}
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleCheckPinRsp. */
        fun checkPin(pinCode: String, mobileNumber: String?)
        /** Its result is delivered to View.handleCheckNumberResult. */
        fun checkPhoneIsReg(srtPhone: String)
        /** Its result is delivered to View.handSendSmsMessageResult. */
        fun sendSms(reqSmsCode: SmsActionReq)
        /** Its result is delivered to View.handChangeNumberResult. */
        fun changePhone(reqPhone: ChangePhoneNoTokenReq?, mobileCode: String?)
        /** Its result is delivered to View.handleSecurityFlowResult. */
        fun getSecurityFlow(str: String?)
    }
}
