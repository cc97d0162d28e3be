package resultobserver

import androidx.lifecycle.LifecycleOwner
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.SingleLiveData
import resource.Resource

/**
 * Follows a request's [liveData] for [owner]: Loading shows [view]'s loading dialog when
 * [showLoading] is set and the end hides it; a reply goes to [onSuccess] with the live data's
 * pending value (what the request was sent with), a failure's message to [onError].
 */
fun <R> observeResult(
    owner: LifecycleOwner,
    liveData: SingleLiveData<Resource<R>>?,
    view: IBaseView,
    onSuccess: (Any?, R) -> Unit,
    onError: (String?) -> Unit,
    showLoading: Boolean,
) {
    liveData?.observe(owner) { result ->
        when (result) {
            is Resource.Loading -> if (showLoading) view.showLoadingDialog(true)
            is Resource.Success -> {
                if (showLoading) view.showLoadingDialog(false)
                onSuccess(liveData.pendingValue, result.data)
            }
            is Resource.Error -> {
                if (showLoading) view.showLoadingDialog(false)
                onError(result.message)
            }
            null -> Unit
        }
    }
}
