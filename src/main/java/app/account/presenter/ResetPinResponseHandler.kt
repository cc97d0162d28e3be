/*
 * Routes results of ResetPinPresenter requests to the matching ResetPinContract.View handler. Kind
 * 0 handles an SMS check result, 1 the reset-PIN verify list, and any other value the security
 * flow. Each branch casts the untyped result and does nothing when the view is null.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.ui.mvp.contract.ResetPinContract
import com.galviza.jalrevo.core.bean.CommonBeanResult

// kind selects which presenter request this callback handles.
class ResetPinResponseHandler(
    val presenter: ResetPinPresenter,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val r = result as SmsActionRsp
                val view = presenter.view as ResetPinContract.View?
                view?.handleCheckSmsResult(r)
            }

            1 -> {
                val r = result as CommonBeanResult<*>
                val view = presenter.view as ResetPinContract.View?
                view?.handleResetPinVerifyListRsp(r)
            }

            else -> {
                // The unchecked cast is not verified at runtime, so a wrong payload type only
                // fails later in the view.
                val r = result as CommonBeanResult<GetSecurityFlowRsp?>
                val view = presenter.view as ResetPinContract.View?
                r.data?.let { view?.handleSecurityFlow(it) }
            }
        }
    }
}
