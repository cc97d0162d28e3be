package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * tokenKey may be null and is passed on without a check.
 */
internal suspend fun oneLoopDataFetcher(tokenKey: String?) = ApiInstanceHolder.getInstance().service
    .getOneLoopDataForMVVM(tokenKey)

/**
 * The oneLoopDataFetcher request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class OneLoopDataFetcher(private val tokenKey: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = oneLoopDataFetcher(tokenKey)
}
