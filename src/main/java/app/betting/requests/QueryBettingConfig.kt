package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.coroutines.Continuation

/**
 * configKey is passed through unchanged when the returned block runs.
 */
fun queryBettingConfig(configKey: String) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).queryBettingConfig(configKey)
    }

/**
 * The queryBettingConfig request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryBettingConfig(private val configKey: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBettingConfig(configKey).invoke()
}
