/*
 * Runs a suspend block on the IO dispatcher and publishes the outcome into a SingleLiveData.
 * Success goes through CommonUtils.postSuccess and failures through CommonUtils.postError. An
 * optional LoadingState can be set first, and a start delay can be applied. An offline network
 * stops the run before any delay or work.
 */
package app.network3

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NetworkAwareLaunchTask(
    private val showLoading: Boolean,
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val delayMillis: Long,
    private val setLoadingFirst: Boolean,
    private val block: suspend () -> Any?
) {

    suspend operator fun invoke() {
        if (NQEManager.isNetworkOffline()) {
            // Offline runs post the no-internet state only for loading-visible calls; otherwise
            // the caller gets no state at all.
            if (showLoading) {
                CommonUtils.postNoInternet(liveData)
            }
            return
        }
        // Zero or negative delays skip the wait entirely.
        if (delayMillis > 0L) {
            delay(delayMillis)
        }
        val result: Result<Any?> = kotlin.runCatching {
            // The assignment sits inside runCatching, so an exception from setting the value is
            // posted as an error as well.
            if (setLoadingFirst) {
                liveData.value = LoadingState
            }
            withContext(Dispatchers.IO) {
                SuspendFunctionCall(block)()
            }
        }
        result.onSuccess { data ->
            CommonUtils.postSuccess(liveData, data)
        }
        result.onFailure { e ->
            CommonUtils.postError(liveData, e)
        }
    }
}
