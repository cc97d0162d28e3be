package app.api.calls

import app.cache.CreditRepository
import kotlin.coroutines.Continuation

suspend fun firstLoanCoroutine(page: Int): Any? {
    // Page size is fixed at 20, and page is passed through unchecked.
    return CreditRepository.getInstance().apiService.queryFirstLoan(page, 20)
}

/**
 * The firstLoanCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class FirstLoanCoroutine(private val page: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = firstLoanCoroutine(page)
}
