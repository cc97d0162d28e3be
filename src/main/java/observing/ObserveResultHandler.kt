package observing

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Body of the observer that g.m puts on a [SingleLiveData]: shows the loading state while the
 * request launchers' [LoadingState] stands, ends it, then hands the result (a [SuccessResult]'s data
 * or a plain value) to [onSuccess] (with the live data's pending value) or its message to [onError].
 */
class ObserveResultHandler(
    private val needCheckSuccessWithErrorMsgNotEmpty: Boolean,
    private val checkLoading: Function0<*>,
    private val baseView: IBaseView,
    private val hideLoading: Boolean,
    private val onSuccess: Function2<*, *, *>,
    private val liveData: SingleLiveData<*>,
    private val onError: Function1<*, *>,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (value is LoadingState) {
            if (checkLoading.invoke() != false) baseView.showLoadingDialog(true)
            return
        }
        if (hideLoading && checkLoading.invoke() != false) {
            baseView.showLoadingDialog(false)
        }
        if (value is ErrorResult) {
            (onError as Function1<Any?, Any?>).invoke(value.error)
            return
        }
        val data = if (value is SuccessResult<*>) value.data else value
        val result = data as? CommonResult
        // A failure whose message is empty goes to onSuccess when the check asks for a message.
        val failed = result != null && !result.isSuccess &&
                (!needCheckSuccessWithErrorMsgNotEmpty || !result.respMsg.isNullOrEmpty())
        if (failed) {
            (onError as Function1<Any?, Any?>).invoke(result!!.respMsg)
        } else {
            (onSuccess as Function2<Any?, Any?, Any?>).invoke(liveData.pendingValue, data)
        }
    }
}
