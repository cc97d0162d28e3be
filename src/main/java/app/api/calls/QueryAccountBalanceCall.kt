package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.network.IApiCreditService
import kotlin.coroutines.Continuation

suspend fun queryAccountBalanceCall(): Any? {
  val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
  // The balance query takes no arguments and is made with no request object.
  return creditService.queryAccountBalance()
}

/**
 * The queryAccountBalanceCall request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryAccountBalanceCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryAccountBalanceCall()
}
