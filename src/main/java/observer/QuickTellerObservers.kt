package observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * Observes a request launcher's [liveData] for [owner]: [LoadingState] shows the owner's loading
 * dialog, the end hides it. A reply goes to [onSuccess] with the live data's pending value (what the
 * request was started with); a failure goes to [onError] with its code (null for a transport error)
 * and message. With [switchRespCode] false a failed reply goes to [onSuccess] too.
 */
fun quickTellerObserver(
    liveData: SingleLiveData<*>?,
    owner: LifecycleOwner,
    onSuccess: Function2<*, *, *>,
    onError: (String?, String?) -> Unit,
    switchRespCode: Boolean = true,
) {
    val view = owner as? IBaseView
    liveData?.observe(owner, Observer<Any?> { value ->
        if (value is LoadingState) {
            view?.showLoadingDialog(true)
            return@Observer
        }
        view?.showLoadingDialog(false)
        if (value is ErrorResult) {
            onError(null, value.error)
            return@Observer
        }
        val reply = if (value is SuccessResult<*>) value.data else value
        if (switchRespCode && reply is CommonResult && !reply.isSuccess) {
            onError(reply.respCode, reply.respMsg)
            return@Observer
        }
        @Suppress("UNCHECKED_CAST")
        (onSuccess as Function2<Any?, Any?, Any?>).invoke(liveData.pendingValue, reply)
    })
}

/**
 * Shows this page's loading dialog while a request launcher's [liveData] stands at [LoadingState]
 * and hides it after; a failure ([ErrorResult]) is toasted.
 */
fun Fragment.observeLiveDataLoadingWithError(liveData: LiveData<*>?) {
    val view = this as? IBaseView
    liveData?.observe(this, Observer<Any?> { value ->
        view?.showLoadingDialog(value is LoadingState)
        if (value is ErrorResult) ToastUtils.showLong(value.error)
    })
}
