package request

import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a presenter's server request in [view]'s coroutine scope, with the loading dialog shown
 * until it ends. A successful reply goes to [onSuccess]; a failed CommonResult's message, an empty
 * reply (null) or the message of a thrown failure goes to [onError]. Nothing is sent when the view
 * or its scope is gone.
 */
fun <T> requestOnlineWithLoading(
    view: IBaseView?,
    call: suspend () -> T,
    onSuccess: (Any?) -> Any?,
    onError: (Any?) -> Any?,
) {
    if (view == null) return
    val scope = view.getCoroutineScope() ?: return
    view.showLoadingDialog(true)
    scope.launch {
        val reply = try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CommonUtils.logError(e)
            view.showLoadingDialog(false)
            onError(CommonUtils.getErrorMessage(e))
            return@launch
        }
        view.showLoadingDialog(false)
        if (reply == null || (reply is CommonResult && !reply.isSuccess)) {
            onError((reply as? CommonResult)?.respMsg)
        } else {
            onSuccess(reply)
        }
    }
}
