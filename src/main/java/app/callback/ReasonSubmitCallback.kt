package app.callback

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * Result of the cancellation-reason upload. The request ends with the page; the answer hides the
 * page's loading dialog, and a success closes the page while a failure shows its message.
 */
class ReasonSubmitCallback(
    @JvmField val page: ReasonForCancellationPage,
    @JvmField val kind: Int,
) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        page.addSubscription(d)
    }

    override fun onSuccess(data: Any?) {
        page.showLoadingDialog(false)
        val result = data as CommonResult
        if (result.isSuccess) {
            page.finish()
        } else {
            ToastUtils.showLong(result.respMsg)
        }
    }

    override fun onFailure(message: String?) {
        page.showLoadingDialog(false)
        ToastUtils.showLong(message)
    }
}
