/*
 * Passes the login outcome to the view together with the request that produced it.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.LogInReq
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.core.bean.CommonBeanResult

/** Handles the login response (branch 0) or the login error message (any other branch). */
class LoginResultHandler(val presenter: LoginPresenter, val loginRequest: LogInReq, val branch: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Branch 0 sends the response with a null message. Every other branch sends a null
        // response with the error message, so each call carries exactly one of the two.
        when (branch) {
            0 -> {
                val result = value as CommonBeanResult<SignUpRsp>
                presenter.view?.handleLoginResult(loginRequest, result, null)
            }
            else -> {
                val message = value as String?
                presenter.view?.handleLoginResult(loginRequest, null, message)
            }
        }
    }
}
