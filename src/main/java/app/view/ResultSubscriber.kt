/*
 * Adapts BaseObserver callbacks into caller-supplied lambdas. It hides the loading dialog when
 * showLoading is set, optionally toasts error messages, and registers each subscription with the
 * given IBaseSubscription.
 */
package app.view

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.base.IBaseSubscription
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class ResultSubscriber(
    private val showLoading: Boolean,
    private val view: IBaseView?,
    private val onSuccess: (Any?) -> Unit,
    private val showErrorToast: Boolean,
    private val onError: (String?) -> Unit,
    private val disposable: IBaseSubscription
) : BaseObserver<Any?>() {

    override fun onSuccess(result: Any?) {
        if (showLoading) view?.showLoadingDialog(false)
        // Results that are not CommonResult invoke nothing. A failed CommonResult shows respMsg
        // when showErrorToast is set, and otherwise is still passed to onSuccess.
        if (result is CommonResult) if (result.isSuccess) onSuccess.invoke(result) else if (showErrorToast) ToastUtils.showLong(result.respMsg) else onSuccess.invoke(result)
    }

    override fun onFailure(message: String?) {
        if (showLoading) view?.showLoadingDialog(false)
        if (showErrorToast)
            ToastUtils.showLong(message)
        // onError runs whether or not the toast was shown.
        onError.invoke(message)
    }

    override fun onSubscribe(d: Disposable) {
        disposable.addSubscription(d)
    }
}
