package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.ChangeTempPinReq
import com.galviza.jalrevo.account.bean.req.ResetPasswordReq
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * View and Presenter pair of the set-new-password screen: a password is reset, or a temporary
 * one is replaced.
 */
interface SetNewPswContract {
    interface View : IBaseView {
        fun handleResetPasswordResult(result: CommonResult)
        fun handleResetTempPasswordResult(result: CommonBeanResult<*>?)
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleResetPasswordResult. */
        fun resetPassword(req: ResetPasswordReq)
        /** Its result is delivered to View.handleResetTempPasswordResult. */
        fun resetTempPassword(req: ChangeTempPinReq?)
    }
}
