package app.account.presenter

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.account.bean.rsp.CheckPasswordRsp
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp

/** Passes a pin check (branch 0) or password check (any other branch) result to the view. */
class CheckPinResultHandler(val presenter: LoginPresenter, val pinType: Int, val branch: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The cast runs before the branch check, so both branches need a CommonBeanResult.
        val result = value as CommonBeanResult<*>
        when (branch) {
            0 -> presenter.view?.handleCheckPinResult(result as CommonBeanResult<CheckPinRsp>, pinType)
            else -> presenter.view?.handleCheckPasswordResult(result as CommonBeanResult<CheckPasswordRsp>, pinType)
        }
    }
}
