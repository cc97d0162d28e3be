package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import result.ApiResult

/**
 * Observes a request's [liveData] for [owner] as [observeLiveDataResult] does, with the screen as
 * the receiver: a reply the server reported as failed goes to [onError] with its message, except
 * that with [needCheck] a failure without a message goes to [onSuccess] like a success.
 */
fun <C, R> IBaseView.observeLiveData(
    liveData: LiveData<ApiResult<Pair<C?, R>>>?,
    owner: LifecycleOwner,
    onSuccess: (C?, R) -> Unit,
    onError: (String?) -> Unit,
    needCheck: Boolean = true,
) {
    observeLiveDataResult(owner, liveData, this, { callback: C?, reply: R ->
        val result = reply as? CommonResult
        val failed = result != null && !result.isSuccess &&
                (!needCheck || !result.respMsg.isNullOrEmpty())
        if (failed) onError(result!!.respMsg) else onSuccess(callback, reply)
    }, onError)
}
