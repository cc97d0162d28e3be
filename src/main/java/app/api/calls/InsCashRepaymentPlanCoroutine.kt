package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import kotlin.coroutines.Continuation

suspend fun insCashRepaymentPlanCoroutine(loanId: Long): Any {
    val req = CLRepaymentPlanReq(loanId, null)
    return CreditRepository.getInstance().apiService.clQueryInsCashRepaymentPlanSus(req)
}

/**
 * The insCashRepaymentPlanCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class InsCashRepaymentPlanCoroutine(private val loanId: Long, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = insCashRepaymentPlanCoroutine(loanId)
}
