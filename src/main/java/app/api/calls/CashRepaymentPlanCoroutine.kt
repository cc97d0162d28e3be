package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq

suspend fun cashRepaymentPlanCoroutine(loanId: Long): Any {
    // Only loanId is set; the second request field stays null.
    val req = CLRepaymentPlanReq(loanId, null)
    return CreditRepository.getInstance().apiService.clQueryCashRepaymentPlanSus(req)
}
