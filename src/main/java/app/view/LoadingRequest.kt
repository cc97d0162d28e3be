/*
 * Runs a suspending block on the IO dispatcher inside an optional loading dialog and sends its
 * outcome to a success or error callback. execute shows the dialog, awaits the block, then hides
 * it on either path; failures other than cancellation go through handleError, which builds a
 * message, optionally toasts it and passes it to onError.
 */
package app.view

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadingRequest(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val onSuccess: (Any?) -> Unit,
    private val showToast: Boolean,
    private val onError: (String) -> Unit,
    private val block: suspend () -> Any?
) {
    /**
     * 执行请求
     */
    suspend fun execute() {
        val result = runCatching {
            if (showLoading) {
                view.showLoadingDialog(true)
            }
            withContext(Dispatchers.IO) {
                block.invoke()
            }
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            // Cancellation is rethrown so the calling coroutine ends as cancelled instead of being
            // reported through onError.
            if (error is CancellationException) {
                throw error
            }
            handleError(error)
            return
        }
        result.onSuccess {
            runCatching {
                if (showLoading) {
                    view.showLoadingDialog(false)
                }
                // With showToast false, a failed CommonResult still reaches onSuccess, which must
                // then check isSuccess itself.
                if (it is CommonResult && !it.isSuccess) {
                    if (showToast) {
                        ToastUtils.showLong(it.respMsg)
                        return@runCatching
                    }
                }
                onSuccess.invoke(it)
            }.onFailure {
                // An exception thrown by onSuccess, or while hiding the dialog, also goes to
                // handleError, so onError can follow a successful block.
                return@onFailure handleError(it)
            }
        }
    }

    /**
     * 处理异常报错
     * @param throwable Throwable?
     */
    private fun handleError(throwable: Throwable?) {
        val msg = CommonUtils.getErrorMessage(throwable)
        if (showLoading) {
            view.showLoadingDialog(false)
        }
        if (showToast) {
            ToastUtils.showLong(msg)
        }
        onError.invoke(msg)
    }
}
