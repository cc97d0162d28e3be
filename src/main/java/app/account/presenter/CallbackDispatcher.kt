/*
 * Sends the results of the change-mobile requests to the view, picking the handling by the branch
 * number given when the dispatcher is built. Each branch reaches the view through a safe cast, so
 * a missing view skips every view call. Branches that cast the argument to a string show it as a
 * long toast. Any branch number above 6 reads a security-flow result and forwards its data only
 * when the data is not null.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.ui.mvp.contract.ChangeMobileContract
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * The same presenter can be shared by several instances, one per branch, for the callback slots of
 * a single request.
 */
class CallbackDispatcher(val presenter: ChangeMobilePresenter, val branch: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // ChangeMobilePresenter.getSecurityFlow passes branch 7, so its result goes to the else
        // branch.
        when (branch) {
            0 -> presenter.apply { val result = p1 as CommonBeanResult<CheckPinRsp>; (view as? ChangeMobileContract.View)?.handleCheckPinRsp(result) }
            1 -> presenter.apply { val rsp = p1 as SendSmsNewV2Rsp; (view as? ChangeMobileContract.View)?.showLoadingView(false); (view as? ChangeMobileContract.View)?.handSendSmsMessageResult(rsp) }
            2 -> presenter.apply { (view as? ChangeMobileContract.View)?.showLoadingView(false); ToastUtils.showLong(p1 as String?); (view as? ChangeMobileContract.View)?.handSendSmsMessageResult(null) }
            // The loading view is hidden first in both paths. A response code equal to the listed
            // one, compared ignoring case, only shows respMsg; any other code hands the whole
            // result to handChangeNumberResult.
            3 -> presenter.apply { val result = p1 as CommonResult; (view as? ChangeMobileContract.View)?.showLoadingView(false); if ("CFRONT_700008".equals(result.respCode, ignoreCase = true)) { ToastUtils.showLong(result.respMsg) } else { (view as? ChangeMobileContract.View)?.handChangeNumberResult(result) } }
            4 -> presenter.apply { (view as? ChangeMobileContract.View)?.showLoadingView(false); ToastUtils.showLong(p1 as String?) }
            // The view gets null as its send result, and the message is then shown as a toast.
            5 -> presenter.apply { (view as? ChangeMobileContract.View)?.handSendMessageResult(null); ToastUtils.showLong(p1 as String?) }
            6 -> presenter.apply { (view as? ChangeMobileContract.View)?.showLoadingView(false); ToastUtils.showLong(p1 as String?) }
            else -> presenter.apply { val result = p1 as CommonBeanResult<*>; (result.data as GetSecurityFlowRsp?)?.let { (view as? ChangeMobileContract.View)?.handleSecurityFlowResult(it) } }
        }
    }
}
