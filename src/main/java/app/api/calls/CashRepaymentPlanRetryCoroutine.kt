package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import kotlin.coroutines.Continuation

suspend fun cashRepaymentPlanRetryCoroutine(loanId: Long): Any {
    val req = CLRepaymentPlanReq(loanId, null)
    // Same request and endpoint as cashRepaymentPlanCoroutine, so this simply repeats that query.
    return CreditRepository.getInstance().apiService.clQueryCashRepaymentPlanSus(req)
}

/**
 * The cashRepaymentPlanRetryCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CashRepaymentPlanRetryCoroutine(private val loanId: Long, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = cashRepaymentPlanRetryCoroutine(loanId)
}
