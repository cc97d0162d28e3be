package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.coroutines.Continuation

/**
 * The biller list is fetched each time the returned block runs.
 */
fun getBettingBillerList() = suspend {
    (TellerApiHolder.instance.service as IApiTellerService).getBettingBillerList()
}

/**
 * The getBettingBillerList request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class GetBettingBillerList(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getBettingBillerList().invoke()
}
