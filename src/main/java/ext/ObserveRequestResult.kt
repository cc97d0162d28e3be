package ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.galviza.jalrevo.core.base.IBaseView
import resource.Resource
import result.ApiResult

/**
 * Follows a request's [liveData] for [owner]: Loading shows [view]'s loading dialog when
 * [showLoading] is set, and the end hides it; a reply goes to [onSuccess] with the parameters the
 * request was sent with, a failure's message to [onError].
 */
fun <C, R> observeRequestResult(
    liveData: LiveData<ApiResult<Pair<C?, R>>>?,
    view: IBaseView,
    onSuccess: (C?, R) -> Unit,
    onError: (String?) -> Unit,
    showLoading: Boolean,
) {
    val owner = view as? LifecycleOwner ?: return
    liveData?.observe(owner) { result ->
        when (result) {
            is ApiResult.Loading -> if (showLoading) view.showLoadingDialog(true)
            is ApiResult.Success -> {
                if (showLoading) view.showLoadingDialog(false)
                onSuccess(result.data.first, result.data.second)
            }
            is ApiResult.Failure -> {
                if (showLoading) view.showLoadingDialog(false)
                onError(result.message)
            }
        }
    }
}

/** Hands each successful reply of a request's [liveData] to [onSuccess]; loading and errors are left to the request's other observers. */
fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<Resource<T>>?, onSuccess: (T) -> Unit) {
    liveData?.observe(this) { result ->
        if (result is Resource.Success) onSuccess(result.data)
    }
}
