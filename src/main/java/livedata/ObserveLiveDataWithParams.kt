package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult

/**
 * Follows a request launcher's live data for [owner]: [LoadingState] shows [owner]'s loading dialog
 * when [showLoading] is set, an [ErrorResult] hands its message to [onError], and a result (a
 * [SuccessResult]'s data or a plain value) goes to [onSuccess] with the live data's pending value.
 * A response that failed is handed on too: the callback reads its success flag itself.
 */
@Suppress("UNCHECKED_CAST")
fun <P, T> observeLiveData(
    liveData: SingleLiveData<*>?,
    owner: LifecycleOwner,
    onSuccess: (P, T) -> Unit,
    onError: (String) -> Unit,
    showLoading: Boolean,
) {
    val view = owner as? IBaseView
    liveData?.observe(owner, LiveDataObserver { value ->
        when (value) {
            null -> Unit
            is LoadingState -> if (showLoading) view?.showLoadingDialog(true)
            is ErrorResult -> {
                if (showLoading) view?.showLoadingDialog(false)
                onError(value.error)
            }
            else -> {
                if (showLoading) view?.showLoadingDialog(false)
                val data = if (value is SuccessResult<*>) value.data else value
                onSuccess(liveData.pendingValue as P, data as T)
            }
        }
    })
}

/** [observeLiveData] without the loading dialog: the page shows its own loading state. */
fun <P, T> observeLiveDataWithError(
    liveData: SingleLiveData<*>?,
    owner: LifecycleOwner,
    onSuccess: (P, T) -> Unit,
    onError: (String) -> Unit,
) = observeLiveData(liveData, owner, onSuccess, onError, false)

/**
 * [observeLiveData] without the loading dialog, for a live data whose pending value is the
 * request's parameters.
 */
fun <T> LiveData<out T>.observeLiveDataWithErrorAndParams(
    owner: LifecycleOwner,
    onSuccess: (Any?, T) -> Unit,
    onError: (String) -> Unit,
) {
    val params = this as? SingleLiveData<*>
    @Suppress("UNCHECKED_CAST")
    observe(owner, LiveDataObserver { value ->
        when (value) {
            null, is LoadingState -> Unit
            is ErrorResult -> onError(value.error)
            else -> onSuccess(params?.pendingValue, (if (value is SuccessResult<*>) value.data else value) as T)
        }
    })
}

/**
 * A request's loading state for [owner]: the loading dialog while it runs, hidden at its end; an
 * [ErrorResult] hands its message to [error].
 */
fun LiveData<*>.observeLiveDataLoadingWithError(owner: LifecycleOwner, error: (String) -> Unit) {
    val view = owner as? IBaseView
    observe(owner, LiveDataObserver { value ->
        when (value) {
            null -> Unit
            is LoadingState -> view?.showLoadingDialog(true)
            is ErrorResult -> {
                view?.showLoadingDialog(false)
                error(value.error)
            }
            else -> view?.showLoadingDialog(false)
        }
    })
}
