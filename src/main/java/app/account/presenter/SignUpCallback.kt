/*
 * One callback class serves every sign-up request, and the type given at construction picks the
 * branch. Each branch casts the untyped value to the result shape of its request and passes it to
 * the matching SignUpContract.View handler. A type and a request that don't match throw
 * ClassCastException at the cast.
 */
package app.account.presenter

import logging.Logger2
import app.mtn.auth.RedirectUrlResult
import com.galviza.jalrevo.account.bean.rsp.NameCheckRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponResp
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1
import com.galviza.jalrevo.util.ToastUtils

class SignUpCallback(
     val presenter: SignUpPresenter,
     val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Types 0 to 6 are matched explicitly, and every other type falls to the app-config
        // branch.
        when (type) {
            0 -> {
                val result = value as CommonResult
                (presenter.view as? SignUpContract.View)?.handleCheckInvitationCode(result)
            }
            1 -> {
                val result = value as CommonBeanResult<PreSignUpRsp>
                val view = presenter.view as? SignUpContract.View
                view?.handlePreSignUpResult(result)
            }
            2 -> {
                val result = value as CommonBeanResult<NameCheckRsp>
                val view = presenter.view as? SignUpContract.View
                view?.handleCheckName(result)
            }
            3 -> {
                val result = value as CommonBeanResult<RegisterCouponResp?>
                val view = presenter.view as? SignUpContract.View
                view?.handleRegisterCoupon(result)
            }
            // The loading view is hidden before the result is checked, so it is hidden in both
            // outcomes.
            4 -> {
                val view = presenter.view as? SignUpContract.View
                view?.showLoadingView(false)
                (value as CommonBeanResult<PreCheckPhoneRsp>).takeIf {
                    // A failed result always passes, and a successful one passes only with data.
                    // So isSuccess true with null data is dropped, and the fixed toast is shown
                    // instead of calling the view.
                    it.isSuccess.not() || it.data != null
                }?.also {
                    view?.onCheckMobileNumberResult(it)
                } ?: run {
                    ToastUtils.showLong("data is null")
                }
            }
            5 -> {
                // This type carries an error message string as its value, not a result bean.
                ToastUtils.showLong(value as String?)
                (presenter.view as? SignUpContract.View)?.showLoadingView(false)
            }
            6 -> {
                val result = value as RedirectUrlResult
                Logger2.log("SignUpPresenter", 3, "getRedirectUrl: ${result.authCode} ${result.errorCode}")
                val authCode = result.authCode
                // Only a non-empty authCode counts as verified. With a null or empty one, the
                // error code is only logged and the view is not told.
                if (authCode.isNullOrEmpty().not()) {
                    // 如果获取到 redirectUrl 直接算验证成功
                    (presenter.view as? SignUpContract.View)?.handleVerifyMtnNumber(true, authCode)
                } else {
                    Logger2.log("SignUpPresenter", 3, "verifyMtnNumber: Error: ${result.errorCode}")
                }
            }
            else -> {
                // A failed response is dropped silently here, with no toast and no view call.
                val rsp = value as QueryUiResourceRsp1
                if (rsp.isSuccess) {
                    (presenter.view as? SignUpContract.View)?.handleAppConfigResult(rsp)
                }
            }
        }
    }
}
