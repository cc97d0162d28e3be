package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.network.IApiCreditService

suspend fun queryUnfreezePopupDataCall(): Any? {
  val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
  // The whole response is returned, while unfreezeCollectCall reads only its data field.
  return creditService.queryUnfreezePopupData()
}
