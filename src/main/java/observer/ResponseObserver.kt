package observer

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.ui.widget.CustomFloatingView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * Result of a request a view fires and does not wait for. Kind 26: the collect badge's countdown
 * report (CollectCountDownTimer); the request is tied to the floating view's disposables, so it is
 * dropped when the view leaves the window, and its outcome is only logged.
 */
class ResponseObserver(private val target: Any, private val kind: Int) : Observer<CommonResult> {

    override fun onSubscribe(d: Disposable) {
        (target as CustomFloatingView).disposables?.add(d)
    }

    override fun onNext(result: CommonResult) {
        Logger2.log(TAG, 3, "kind $kind countdown report: ${result.respCode} ${result.respMsg}")
    }

    override fun onError(e: Throwable) {
        Logger2.e(TAG, e)
    }

    override fun onComplete() {
        Logger2.log(TAG, 3, "kind $kind countdown report done")
    }

    companion object {
        private const val TAG = "ResponseObserver"
    }
}
