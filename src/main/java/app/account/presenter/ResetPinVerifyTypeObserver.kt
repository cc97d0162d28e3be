/*
 * Receives the available reset verification types and hides the loading view on both paths. A
 * non-null CommonBeanResult is forwarded to the view, and failure messages are toasted.
 */
package app.account.presenter

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class ResetPinVerifyTypeObserver(private val presenter: ResetPinVerificationPresenter) :
    BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(result: Any?) {
        // A result that is not a CommonBeanResult throws ClassCastException here, before the
        // loader is hidden.
        val result1 = result as CommonBeanResult<*>?
        presenter.view?.showLoadingView(false)
        if (result1 != null) {
            presenter.view?.handleResetPinVerifyTypeRsp(result1)
        }
    }

    override fun onFailure(message: String?) {
        presenter.view?.showLoadingView(false)
        ToastUtils.showLong(message)
    }
}
