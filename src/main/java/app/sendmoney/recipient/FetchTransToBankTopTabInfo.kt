package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

suspend fun fetchTransToBankTopTabInfo(): Any? {
    // The cast fails with ClassCastException unless the service is SendMoneyApiService.
    val service: SendMoneyApiService =
        SendMoneyApis.service as SendMoneyApiService
    return service.getTransToBankTopTabInfo()
}

/**
 * The fetchTransToBankTopTabInfo request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class FetchTransToBankTopTabInfo(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchTransToBankTopTabInfo()
}
