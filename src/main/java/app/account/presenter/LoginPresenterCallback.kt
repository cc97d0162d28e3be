/*
 * Routes the result of a LoginPresenter request to the view or to a toast. The branch fixed at
 * construction decides how the value is cast and handled. Each branch expects one value type: a
 * phone pre-check result, an SMS action response, an error message, a UI resource response or a
 * share-account detail result. A value of the wrong type fails the cast with a ClassCastException.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.core.bean.rsp.ShareAccountDetailBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1
import com.galviza.jalrevo.util.ToastUtils

/** Shared result callback of [LoginPresenter] requests; [branch] selects which handler this instance is. */
class LoginPresenterCallback(val presenter: LoginPresenter, val branch: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val result = value as CommonBeanResult<PreCheckPhoneRsp>
                // A successful pre-check with no data is only toasted, so the view never receives
                // a success without data.
                if (result.isSuccess && result.data == null) {
                    ToastUtils.showLong("data is null")
                } else {
                    presenter.view?.onCheckMobileNumberResult(result)
                }
            }
            1 -> {
                val rsp = value as SmsActionRsp
                if (rsp.isSuccess) {
                    presenter.view?.onSmsTokenReceived(rsp.data)
                } else {
                    // When respMsg is null, the failure reaches the view as an empty message.
                    presenter.view?.onGetSmsTokenFail(rsp.respMsg.orEmpty())
                }
            }
            2 -> {
                // Branch 2 carries a plain error message, and a null message reaches the view as
                // an empty string.
                val message = value as String?
                presenter.view?.onGetSmsTokenFail(message.orEmpty())
            }
            3 -> {
                val rsp = value as QueryUiResourceRsp1
                if (rsp.isSuccess) {
                    presenter.view?.handleConfig(rsp)
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            }
            4 -> {
                // Branch 4 toasts the error and then calls updateSendSmsButton with true.
                ToastUtils.showLong(value as String?)
                presenter.view?.updateSendSmsButton(true)
            }
            else -> {
                // Every branch number other than 0 to 4, negative ones included, treats the value
                // as a share-account detail result.
                val result = value as CommonBeanResult<ShareAccountDetailBean>
                presenter.view?.handleShareAccountDetailResult(result)
            }
        }
    }
}
