package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils
import result.ApiResult

/**
 * Observes a request launcher's live data for [owner]: [LoadingState] shows [baseView]'s loading dialog when
 * [showLoading], the end hides it; an [ErrorResult] or a failed reply is toasted when
 * [showErrorToast]; a successful reply's data (a [CommonBeanResult]'s or [CommonListResultV2]'s
 * data, or a plain value) goes to [onSuccess].
 */
fun <T> SingleLiveData<T>.observeLiveDataLoading(
    owner: LifecycleOwner,
    showLoading: Boolean,
    baseView: IBaseView? = owner as? IBaseView,
    showErrorToast: Boolean = true,
    onSuccess: (T) -> Unit,
) {
    observe(owner, Observer<Any?> { value ->
        if (value is LoadingState) {
            if (showLoading) baseView?.showLoadingDialog(true)
            return@Observer
        }
        if (showLoading) baseView?.showLoadingDialog(false)
        if (value is ErrorResult) {
            if (showErrorToast) ToastUtils.showLong(value.error)
            return@Observer
        }
        val reply = if (value is SuccessResult<*>) value.data else value
        if (reply is CommonResult && !reply.isSuccess) {
            if (showErrorToast) ToastUtils.showLong(reply.respMsg)
            return@Observer
        }
        val data = when (reply) {
            is CommonBeanResult<*> -> reply.data
            is CommonListResultV2<*> -> reply.data
            else -> reply
        }
        @Suppress("UNCHECKED_CAST")
        onSuccess(data as T)
    })
}

/**
 * [observeLiveDataLoading] for a request launched with launchRequest: [ApiResult.Loading] shows the
 * loading dialog when [showLoading]; a [ApiResult.Failure] is toasted when [showErrorToast]; a
 * success's data goes to [onSuccess].
 */
@JvmName("observeApiResultLoading")
fun <T> LiveData<ApiResult<T>>.observeLiveDataLoading(
    owner: LifecycleOwner,
    showLoading: Boolean,
    baseView: IBaseView? = owner as? IBaseView,
    showErrorToast: Boolean = true,
    onSuccess: (T) -> Unit,
) {
    observeLiveDataResult(this, owner, onSuccess, { if (showErrorToast) ToastUtils.showLong(it) }, showLoading, baseView)
}

/**
 * Observes a launchRequest live data for [owner]: [ApiResult.Loading] shows the loading dialog of
 * [baseView] when [showLoading], the end hides it; the data goes to [onSuccess], a failure's message
 * to [onError].
 */
fun <T> observeLiveDataResult(
    liveData: LiveData<ApiResult<T>>?,
    owner: LifecycleOwner,
    onSuccess: (T) -> Unit,
    onError: (String?) -> Unit,
    showLoading: Boolean,
    baseView: IBaseView? = owner as? IBaseView,
) {
    liveData?.observe(owner) { result ->
        when (result) {
            is ApiResult.Loading -> if (showLoading) baseView?.showLoadingDialog(true)
            is ApiResult.Success -> {
                if (showLoading) baseView?.showLoadingDialog(false)
                onSuccess(result.data)
            }
            is ApiResult.Failure -> {
                if (showLoading) baseView?.showLoadingDialog(false)
                onError(result.message)
            }
            null -> Unit
        }
    }
}
