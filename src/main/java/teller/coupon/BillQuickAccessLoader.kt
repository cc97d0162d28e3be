/*
 * Fetches quick-access bill data for the service's biller trans type. The result, or any thrown
 * error, is passed to a coroutine body executed on the main dispatcher.
 */
package teller.coupon

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.ui.view.ModelBillerMoreService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bridge.NetworkClients as ApiServiceHolder

internal class BillQuickAccessLoader(private val service: ModelBillerMoreService) {

    suspend fun load(scope: CoroutineScope) {
        // The nullable result is forwarded as is, including null. A missing biller trans type is
        // sent as an empty string.
        runCatching<CommonResult?> {
            ApiServiceHolder.apiClient.service.queryBillQuickAccess(service.billerTransType.orEmpty())
        }.onSuccess { result ->
            withContext(Dispatchers.Main) { BillQuickAccessCoroutine(result, null, service).invokeSuspend(Unit) }
        }.onFailure { throwable ->
            withContext(Dispatchers.Main) { ThrowableLogCoroutine(throwable, null).invokeSuspend(Unit) }
        }
    }
}
