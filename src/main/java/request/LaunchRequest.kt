package request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource
import result.ApiResult

// Runs the request on IO in the view model's scope and posts loading, then the reply or the error message.
@JvmName("launchResourceRequest")
fun <T> ViewModel.launchRequest(request: suspend () -> T, liveData: MutableLiveData<Resource<T>>?) {
    viewModelScope.launch {
        liveData?.value = Resource.Loading()
        val posted: Resource<T> = try {
            Resource.Success(withContext(Dispatchers.IO) { request() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
        liveData?.value = posted
    }
}

@JvmName("launchApiResultRequest")
fun <T> ViewModel.launchRequest(request: suspend () -> T, liveData: MutableLiveData<ApiResult<T>>?) {
    viewModelScope.launch {
        liveData?.value = ApiResult.Loading
        val posted: ApiResult<T> = try {
            ApiResult.Success(withContext(Dispatchers.IO) { request() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(e.message)
        }
        liveData?.value = posted
    }
}
