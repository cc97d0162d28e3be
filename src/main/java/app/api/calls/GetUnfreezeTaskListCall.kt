package app.api.calls

import com.galviza.jalrevo.credit.bean.req.CLTaskReq
import com.galviza.jalrevo.credit.network.IApiCreditService
import app.cache.CreditRepository

suspend fun getUnfreezeTaskListCall(): Any? {
  val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
  // A CLTaskReq is sent with its default constructor values and no fields set here.
  return creditService.getUnfreezeTaskList(CLTaskReq())
}
