package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.coroutines.Continuation

/**
 * Returns a suspend block; the quick web URL query runs on invocation.
 */
fun queryBettingQuickWebUrl(configKey: String) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).queryBettingGetQuickWebUrl(configKey)
    }

/**
 * The queryBettingQuickWebUrl request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryBettingQuickWebUrl(private val configKey: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBettingQuickWebUrl(configKey).invoke()
}
