package app.api.calls

import com.galviza.jalrevo.credit.bean.req.CLTaskReq
import com.galviza.jalrevo.credit.network.IApiCreditService
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

suspend fun getUnfreezeTaskListCall(): Any? {
  val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
  // A CLTaskReq is sent with its default constructor values and no fields set here.
  return creditService.getUnfreezeTaskList(CLTaskReq())
}

/**
 * The getUnfreezeTaskListCall request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class GetUnfreezeTaskListCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getUnfreezeTaskListCall()
}
