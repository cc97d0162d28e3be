package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import kotlin.coroutines.Continuation

suspend fun cashRepaymentPlanCoroutine(loanId: Long): Any {
    // Only loanId is set; the second request field stays null.
    val req = CLRepaymentPlanReq(loanId, null)
    return CreditRepository.getInstance().apiService.clQueryCashRepaymentPlanSus(req)
}

/**
 * The cashRepaymentPlanCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CashRepaymentPlanCoroutine(private val loanId: Long, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = cashRepaymentPlanCoroutine(loanId)
}
