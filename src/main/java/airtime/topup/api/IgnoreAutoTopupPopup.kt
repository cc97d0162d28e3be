package airtime.topup.api

import kotlin.coroutines.Continuation
import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

/**
 * This takes no arguments. The raw response is returned as Any for callers to cast.
 */
suspend fun ignoreAutoTopupPopup(): Any? {
    return (AirtimeServiceHolder.airtimeService.service as IAirtimeService).ignoreAutoTopupPopu()
}

/**
 * The ignoreAutoTopupPopup request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class IgnoreAutoTopupPopup(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ignoreAutoTopupPopup()
}
