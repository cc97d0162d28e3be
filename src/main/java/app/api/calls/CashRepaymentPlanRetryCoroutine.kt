package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq

suspend fun cashRepaymentPlanRetryCoroutine(loanId: Long): Any {
    val req = CLRepaymentPlanReq(loanId, null)
    // Same request and endpoint as cashRepaymentPlanCoroutine, so this simply repeats that query.
    return CreditRepository.getInstance().apiService.clQueryCashRepaymentPlanSus(req)
}
