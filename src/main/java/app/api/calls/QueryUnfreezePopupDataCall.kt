package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.network.IApiCreditService
import kotlin.coroutines.Continuation

suspend fun queryUnfreezePopupDataCall(): Any? {
  val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
  // The whole response is returned, while unfreezeCollectCall reads only its data field.
  return creditService.queryUnfreezePopupData()
}

/**
 * The queryUnfreezePopupDataCall request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryUnfreezePopupDataCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryUnfreezePopupDataCall()
}
