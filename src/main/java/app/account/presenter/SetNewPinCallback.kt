/*
 * Handles the results of the set-new-PIN flow: a PIN change result, a login response, a login
 * error message, or a temporary PIN change result. Each one is passed on to the presenter's view.
 * A successful login also updates the statistics user id and hands the token to the presenter.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils
import app.util.StatisticsUtil

// Shared callback for SetNewPinPresenter; caseIndex selects which response it handles.
class SetNewPinCallback(private val presenter: SetNewPinPresenter, caseIndex: Int) :
    (Any?) -> Any? {

    private val caseIndex: Int

    init {
        this.caseIndex = caseIndex
    }

    override fun invoke(input: Any?): Any? {
        return when(this.caseIndex)
        {
            0 -> {
                val commonResult = input as CommonResult
                presenter.view?.handleChangePinResult(commonResult)
                Unit
            }
            1 -> {
                val result = input as CommonBeanResult<SignUpRsp?>
                // On success the data must be non-null, since each !! throws otherwise. The member
                // id is recorded before onLoginSuccess receives the token.
                if (result.isSuccess()) {
                    presenter.view?.loginSuccess(result.data!!)
                    StatisticsUtil.getInstance().updateUserId(result.data!!.memberId)
                    presenter.onLoginSuccess(result.data!!.token)
                } else {
                    StatisticsUtil.getInstance().trackView("Login_Result_Failed")
                    presenter.view?.loginFailShowDialog(result.respMsg.orEmpty())
                }
                Unit
            }
            2 -> {
                // Shows the error first, then tells the view that automatic login failed.
                val message = input as String?
                ToastUtils.showLong(message)
                presenter.view?.AutoLoginFail()
                Unit
            }
            else -> {
                // Every index other than 0, 1 and 2 lands here, e.g. 3.
                val bean = input as CommonBeanResult<*>
                presenter.view?.showChangeTempPinResult(bean)
                Unit
            }
        }
    }
}
