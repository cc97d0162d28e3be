package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq

suspend fun shortCashRepaymentPlanCoroutine(loanId: Long): Any {
    val req = CLRepaymentPlanReq(loanId, null)
    return CreditRepository.getInstance().apiService.clQueryShortCashRepaymentPlanSus(req)
}
