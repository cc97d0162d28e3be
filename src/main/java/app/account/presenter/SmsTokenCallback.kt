/*
 * Sends sign-up code results to the step's view, picking the handling by branch number. Every view
 * call goes through a safe cast, so no view means nothing is shown there.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepOtcContract
import com.galviza.jalrevo.util.ToastUtils

class SmsTokenCallback(val presenter: SignUpOtcPresenter, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (branch) {
            // The toast comes first, then the send button is enabled again for a retry.
            0 -> presenter.apply { ToastUtils.showLong(p1 as String?); (view as? SignUpStepOtcContract.View)?.updateSendSmsButton(true) }
            // A successful response forwards its data as the token. Otherwise respMsg, or an empty
            // string when it is null, goes to onGetSmsTokenFail.
            1 -> presenter.apply { val rsp = p1 as SmsActionRsp; if (rsp.isSuccess) { (view as? SignUpStepOtcContract.View)?.onSmsTokenReceived(rsp.data) } else { (view as? SignUpStepOtcContract.View)?.onGetSmsTokenFail(rsp.respMsg.orEmpty()) } }
            else -> presenter.apply { (view as? SignUpStepOtcContract.View)?.onGetSmsTokenFail((p1 as String?).orEmpty()) }
        }
    }
}
