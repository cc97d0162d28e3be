package app.api.calls

import app.cache.CreditRepository
import kotlin.coroutines.Continuation

suspend fun repaymentPageLinkCoroutine(): Any {
    return CreditRepository.getInstance().apiService.queryRepaymentPageLink()
}

/**
 * The repaymentPageLinkCoroutine request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class RepaymentPageLinkCoroutine(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repaymentPageLinkCoroutine()
}
