package app.home

import com.galviza.jalrevo.core.bean.CommonBeanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the common-result request on the IO dispatcher; the result is not used further.
class PrefetchCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the block returns anything other than a
        // CommonBeanResult.
        val result = withContext(Dispatchers.IO) { CoinRainTransferCoroutine().run() } as CommonBeanResult<*>
    }
}
