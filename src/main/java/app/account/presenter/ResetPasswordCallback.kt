/*
 * Callback for the two reset requests of the new-password screen: type 0 sends a CommonBeanResult
 * to handleResetTempPasswordResult, and any other type sends a CommonResult to
 * handleResetPasswordResult.
 */
package app.account.presenter

import com.galviza.jalrevo.account.ui.mvp.contract.SetNewPswContract
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult

class ResetPasswordCallback(
     val presenter: ResetPasswordPresenter,
     val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {

            0 -> {
                val result = value as CommonBeanResult<*>
                (presenter.view as? SetNewPswContract.View)?.handleResetTempPasswordResult(
                    result
                )
            }
            else -> {
                // A null or differently typed value throws ClassCastException here.
                val result = value as CommonResult
                (presenter.view as? SetNewPswContract.View)?.handleResetPasswordResult(result)
            }
        }
    }
}
