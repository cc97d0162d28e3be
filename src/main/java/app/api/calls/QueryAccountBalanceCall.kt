package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.network.IApiCreditService

suspend fun queryAccountBalanceCall(): Any? {
  val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
  // The balance query takes no arguments and is made with no request object.
  return creditService.queryAccountBalance()
}
