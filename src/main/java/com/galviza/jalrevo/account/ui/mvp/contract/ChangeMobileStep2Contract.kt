package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult

/**
 * View and Presenter pair of the PIN step that opens a change of mobile number: the PIN is
 * checked, then the security flow of the change is fetched.
 */
interface ChangeMobileStep2Contract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun handleCheckPinRsp(response: CommonBeanResult<CheckPinRsp>)
        fun handleSecurityFlowResult(result: GetSecurityFlowRsp)
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleCheckPinRsp. */
        fun checkPin(pin: String?)
    }
}
