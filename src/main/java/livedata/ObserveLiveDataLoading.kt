package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * Observes a request's live data for [owner]: [LoadingState] shows [baseView]'s loading dialog when
 * [showLoading], the end hides it; an [ErrorResult] or a failed reply is toasted when
 * [showErrorToast]; a successful reply's data (a [CommonBeanResult]'s or [CommonListResultV2]'s
 * data, or a plain value) goes to [onSuccess].
 */
fun <T> LiveData<T>.observeLiveDataLoading(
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
