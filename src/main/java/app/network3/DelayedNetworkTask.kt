/*
 * Runs a suspend network call after an optional delay, skipping it when offline, and reports
 * progress and outcome through one SingleLiveData. The caller's coroutine stays suspended until
 * the call finishes.
 */
package app.network3

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits for an optional delay, then runs [block] on the IO dispatcher and posts
 * the loading state, the result or the error to [liveData].
 */
class DelayedNetworkTask<T>(

    private val delayMillis: Long,
    private val liveData: SingleLiveData<Any?>,
    private val block: suspend () -> T
) {
    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        // The offline check returns before LoadingState is set, so observers see no update at all
        // in that case.
        if (NQEManager.isNetworkOffline()) {
            return
        }
        if (delayMillis > 0) {
            delay(delayMillis)
        }

        val result = try {
            // This assignment is inside the try, so an exception thrown while setting the value
            // also becomes a failure result.
            liveData.value = LoadingState
            Result.success(withContext(Dispatchers.IO) { block() })
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A Result is either success or failure, so exactly one of the two post calls runs; a
        // successful null value still goes to postSuccessResult.
        if (result.isSuccess) {
            CommonUtils.postSuccessResult(liveData, result.getOrNull())
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            CommonUtils.postErrorMessage(liveData, exception)
        }
    }
}
