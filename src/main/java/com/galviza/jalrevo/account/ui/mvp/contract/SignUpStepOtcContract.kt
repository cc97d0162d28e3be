package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.req.SmsActionReq

/**
 * View and Presenter pair of the sign-up SMS code step: a code is sent to the number (or e-mail)
 * the step shows, then the typed code is exchanged for an SMS token.
 */
interface SignUpStepOtcContract {
    interface View : IBaseView {
        val fullMobileNumber: String
        val email: String
        fun updateSendSmsButton(enable: Boolean)
        fun handleSendSmsRsp(req: SmsActionReq, response: SendSmsNewV2Rsp)
        fun onSmsTokenReceived(data: SmsActionRsp.DataBean?)
        fun onGetSmsTokenFail(reason: String)
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleSendSmsRsp. */
        fun getSmsCode(voice: Int)
        /** Its result is delivered to View.onSmsTokenReceived or View.onGetSmsTokenFail. */
        fun getSmsToken(mobile: String?, code: String)
    }
}
