package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.galviza.jalrevo.core.base.IBaseView
import result.ApiResult

/**
 * Observes a request's [liveData] for [owner]: Loading shows [view]'s loading dialog, and the end
 * hides it; a reply goes to [onSuccess] with the callback the request was started with, a failure's
 * message to [onError].
 */
fun <C, R> observeLiveDataResult(
    owner: LifecycleOwner,
    liveData: LiveData<ApiResult<Pair<C?, R>>>?,
    view: IBaseView,
    onSuccess: (C?, R) -> Unit,
    onError: (String?) -> Unit,
) {
    liveData?.observe(owner) { result ->
        when (result) {
            is ApiResult.Loading -> view.showLoadingDialog(true)
            is ApiResult.Success -> {
                view.showLoadingDialog(false)
                onSuccess(result.data.first, result.data.second)
            }
            is ApiResult.Failure -> {
                view.showLoadingDialog(false)
                onError(result.message)
            }
        }
    }
}
