package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * The service result is returned as is; nothing is unwrapped or checked.
 */
internal suspend fun installmentMainPageFetcher() = ApiInstanceHolder.getInstance().service
    .getInstallmentLoanMainPageForMVVM()

/**
 * The installmentMainPageFetcher request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class InstallmentMainPageFetcher(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = installmentMainPageFetcher()
}
