package com.galviza.jalrevo.core.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.galviza.jalrevo.core.base.BaseFragment
import result.ApiResult

/**
 * Follows a request's LiveData for the fragment's view: the loading dialog while it runs, then
 * [onSuccess] with the data or [onError] with the message.
 */
fun <T> Fragment.observeLiveDataLoadingWithError(
    liveData: LiveData<ApiResult<T>>,
    onError: (String?) -> Unit = {},
    onSuccess: (T) -> Unit
) {
    liveData.observe(viewLifecycleOwner) { result ->
        val host = this as? BaseFragment
        when (result) {
            is ApiResult.Loading -> host?.showLoadingDialog(true)
            is ApiResult.Success -> {
                host?.showLoadingDialog(false)
                onSuccess(result.data)
            }
            is ApiResult.Failure -> {
                host?.showLoadingDialog(false)
                onError(result.message)
            }
            null -> Unit
        }
    }
}
