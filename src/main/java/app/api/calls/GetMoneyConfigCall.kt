package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

suspend fun getMoneyConfigCall(): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  // The argument is always 1, and callers cannot pass another value.
  return client.getMoneyConfig(1)
}

/**
 * The getMoneyConfigCall request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class GetMoneyConfigCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getMoneyConfigCall()
}
