package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.LogInReq
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.rsp.CheckPasswordRsp
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1
import com.galviza.jalrevo.core.bean.rsp.ShareAccountDetailBean
import com.galviza.jalrevo.core.bean.req.SmsActionReq

/**
 * View and Presenter pair of the log-in screen and its step fragments. Each step shows only the
 * results of the requests it makes, so a View callback does nothing unless the step overrides it.
 */
interface LoginContract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun onCheckMobileNumberResult(result: CommonBeanResult<PreCheckPhoneRsp>?) {}
        fun handleCheckPinResult(result: CommonBeanResult<CheckPinRsp>?, status: Int) {}
        fun handleCheckPasswordResult(result: CommonBeanResult<CheckPasswordRsp>?, destination: Int) {}
        fun handleLoginResult(req: LogInReq?, response: CommonBeanResult<SignUpRsp>?, error: String?) {}
        fun handleSendSmsResult(req: SmsActionReq, response: SendSmsNewV2Rsp) {}
        fun onSmsTokenReceived(bean: SmsActionRsp.DataBean?) {}
        fun onGetSmsTokenFail(errorMsg: String) {}
        fun updateSendSmsButton(enable: Boolean) {}
        fun handleSecurityFlowResult(result: GetSecurityFlowRsp) {}
        fun handleConfig(rsp: QueryUiResourceRsp1?) {}
        fun handleShareAccountDetailResult(response: CommonBeanResult<ShareAccountDetailBean>) {}
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.onCheckMobileNumberResult. */
        fun checkMobileNumber(mobileNumber: String?, loginName: String?)
        /** Its result is delivered to View.handleCheckPasswordResult with type. */
        fun checkPassword(password: String?, mobileNumber: String?, type: Int)
        /** Its result is delivered to View.handleCheckPinResult with type. */
        fun checkPin(encryptedPin: String?, mobileNumber: String?, type: Int)
        /** Its result is delivered to View.onSmsTokenReceived or View.onGetSmsTokenFail. */
        fun checkSmsCode(phoneNo: String?, email: String?, smsCode: String?, businessType: Int)
        /** Its result is delivered to View.handleSendSmsResult. */
        fun getSmsCode(phoneNo: String?, email: String?, voiceSms: Int, businessType: Int)
        /** Its result is delivered to View.handleLoginResult. */
        fun login(req: LogInReq?)
        /** Its result is delivered to View.handleConfig. */
        fun queryConfig()
        /** Its result is delivered to View.handleShareAccountDetailResult. */
        fun queryShareAccountDetail(req: ShareAccountDetailReq)
    }
}
