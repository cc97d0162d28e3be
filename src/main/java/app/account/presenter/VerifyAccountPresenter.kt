/*
 * Presents account verification. Each contract method starts one account-service request through
 * launchSuspendRequest and passes it a suspend block plus success and error handlers that update
 * the view.
 */
package app.account.presenter

import util.CommonUtils
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.account.ui.mvp.contract.VerifyAccountContract
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.util.ToastUtils

class VerifyAccountPresenter : BasePresenter<VerifyAccountContract.View?>(),
    VerifyAccountContract.Presenter {
    override fun checkPin(pin: String?) {
        common.AppUtils2.launchSuspendRequest(this, view,
            {
                val accountService = CommonUtils.getAccountService()
                // The pin is encrypted with SecurityUtils before it is sent to checkPinMvvm.
                accountService.checkPinMvvm(SecurityUtils.encryptPin(pin))
            },
            { bean -> view?.handCheckPinResult(bean) }, ErrorMessageHandler(8), false, true)
    }

    override fun getSmsCode(req: SmsActionReq) {
        // The send button is turned off before the request starts, and the error handler below
        // calls updateSendSmsButton with true.
        view?.updateSendSmsButton(false)
        common.AppUtils2.launchSuspendRequest(this, view,
            {  CommonUtils.getAccountService().sendSmsNewV2(req) }
        ,
            MultiActionFunction(2, this, req),
            { msg: String? ->
                ToastUtils.showLong(msg)
                view?.updateSendSmsButton(true)
            }, false, false)
    }

    override fun getSmsToken(req: SmsActionReq?) {
        common.AppUtils2.launchSuspendRequest(this, view,
            {  CommonUtils.getAccountService().checkSmsCodeV2(req) },
            {
                // A null bean counts as a failure and reaches onGetSmsTokenFail as an empty
                // message, as does a failure with a null respMsg.
                if (it?.isSuccess == true) {
                    view?.onSmsTokenReceived(it.data)
                } else {
                    view?.onGetSmsTokenFail(it?.respMsg.orEmpty())
                }
            },
            {
                // A null error message is passed on as an empty string.
                view?.onGetSmsTokenFail(it.orEmpty())
            }, false, true
        )
    }
}
