package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.SmsActionReq

/**
 * View and Presenter pair of the reset-PIN code screen: the SMS code is sent and checked, then
 * either the identity checks of the reset or its security flow lead on.
 */
interface ResetPinContract {
    interface View : IBaseView {
        fun handleSendSmsResult(req: SmsActionReq, result: SendSmsNewV2Rsp)
        fun handleCheckSmsResult(rsp: SmsActionRsp)
        fun handleResetPinVerifyListRsp(rsp: CommonBeanResult<*>)
        fun handleSecurityFlow(rsp: GetSecurityFlowRsp)
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleSendSmsResult. */
        fun sendSms(req: SmsActionReq)
        /** Its result is delivered to View.handleCheckSmsResult. */
        fun checkSmsCode(req: SmsActionReq)
        /** Its result is delivered to View.handleResetPinVerifyListRsp. */
        fun getResetPinVerifyList(mobile: String?)
        /** Its result is delivered to View.handleSecurityFlow. */
        fun getSecurityFlow(mobile: String?)
    }
}
