/*
 * Presenter of the new-password screen. Each method hands a request block, a ResetPasswordCallback
 * and an ErrorMessageHandler to the launch helpers, with loading shown and the error tip off. The
 * callback type has to match the result shape of the request: 1 for the CommonResult of
 * resetPassword and 0 for the CommonBeanResult of resetTempPassword.
 */
package app.account.presenter

import util.CommonUtils
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.account.bean.ChangeTempPinReq
import com.galviza.jalrevo.account.bean.req.ResetPasswordReq
import com.galviza.jalrevo.account.ui.mvp.contract.SetNewPswContract
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.base.LazyProvider
import com.galviza.jalrevo.core.bean.CommonResult
import io.reactivex.Observable

class ResetPasswordPresenter :
    BasePresenter<SetNewPswContract.View>(),
    SetNewPswContract.Presenter {

    /**
     * The request is LazyProvider type 27. Callback type 1 casts the result to CommonResult.
     */
    override fun resetPassword(req: ResetPasswordReq) {
        common.AppUtils2.launchRequest(
            this,
            view,
            { LazyProvider(req, 27)() as Observable<CommonResult> },
            ResetPasswordCallback(this, 1),
            ErrorMessageHandler(3),
            showErrorTip = false,
            showLoading = true
        )
    }

    /**
     * This goes through the suspend launcher, not the Observable one that resetPassword uses; a
     * null req is passed to changeTempPinOrPsw unchanged.
     */
    override fun resetTempPassword(req: ChangeTempPinReq?) {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { CommonUtils.getAccountService().changeTempPinOrPsw(req) },
            ResetPasswordCallback(this, 0),
            ErrorMessageHandler(2),
            showErrorTip = false,
            showLoading = true
        )
    }
}
