/*
 * Runs a suspend block on the IO dispatcher and hands its result to onSuccess, or a message from
 * CommonUtils.getErrorMessage to onError. When NQEManager reports the network offline, it returns
 * without calling either callback.
 */
package app.network3

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ErrorHandlingTask(
    private val block: suspend () -> Any?,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (String) -> Unit
) {

    suspend operator fun invoke() {
        if (NQEManager.isNetworkOffline()) {
            return
        }
        // runCatching also catches cancellation of the calling coroutine, so a cancelled block
        // reaches onError.
        val result: Result<Any?> = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                SuspendFunctionInvoke(block)()
            }
        }
        result.onSuccess { data ->
            onSuccess(data)
        }
        result.onFailure { e ->
            val error = CommonUtils.getErrorMessage(e)
            onError(error)
        }
    }
}
