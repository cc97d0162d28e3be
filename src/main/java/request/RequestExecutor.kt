package request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import result.ApiResult

/**
 * Starts [request] in [viewModel]'s scope; [liveData] gets loading, then the reply or the error.
 */
object RequestExecutor {

    @JvmStatic
    fun <T> launchRequest(viewModel: ViewModel, request: suspend () -> T, liveData: MutableLiveData<ApiResult<T>>?) {
        viewModel.launchRequest(request, liveData)
    }
}
