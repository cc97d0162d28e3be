package app.credit.loan

import app.cache.CreditRepository

/**
 * Passes the result through unchanged; any exception from the call reaches the caller.
 */
public suspend fun skipOneLoopQuery(): BaseBean<BorrowLoopSkipInfo> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.querySkipOneLoopForMVVM()
    return result
}
