package request

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.base.IBaseSubscription
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * Observer of one presenter request started by AppUtils2.launchRequest. The subscription goes to
 * [subscription], so it ends when the presenter detaches. With [showLoading] the loading state
 * that the launcher showed is hidden again on either outcome; with [showErrorTip] a failure
 * message is also shown as a toast before [onResultError] gets it.
 */
class ResultObserver<T>(
    private val showLoading: Boolean,
    private val view: IBaseView?,
    private val onRequestSuccess: (T) -> Unit,
    private val showErrorTip: Boolean,
    private val onResultError: (String?) -> Unit,
    private val subscription: IBaseSubscription,
) : BaseObserver<T>() {

    override fun onSubscribe(d: Disposable) {
        subscription.addSubscription(d)
    }

    override fun onSuccess(data: T) {
        if (showLoading) {
            view?.showLoadingDialog(false)
        }
        onRequestSuccess(data)
    }

    override fun onFailure(message: String?) {
        if (showLoading) {
            view?.showLoadingDialog(false)
        }
        // An empty message (a silent failure) shows no toast.
        if (showErrorTip && !TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message)
        }
        onResultError(message)
    }
}
