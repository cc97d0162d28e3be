package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.ResetPinVerificationReq
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult

/**
 * View and Presenter pair of the reset-PIN identity check: the kind of check is fetched, then the
 * user's answer is verified.
 */
interface ResetPinVerificationContract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun handleResetPinVerifyTypeRsp(rsp: CommonBeanResult<*>)
        fun handleResetPinVerifyResult(rsp: CommonStringResult)
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleResetPinVerifyTypeRsp. */
        fun getResetPinVerifyType(mobile: String?)
        /** Its result is delivered to View.handleResetPinVerifyResult. */
        fun resetPinVerify(req: ResetPinVerificationReq, isFromNewFlow: Boolean)
    }
}
