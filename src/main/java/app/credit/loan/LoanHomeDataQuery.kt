package app.credit.loan

import app.cache.CreditRepository

/**
 * The result is returned as is; callers must inspect the BaseBean themselves.
 */
public suspend fun loanHomeDataQuery(): BaseBean<QueryLoanHomeEntityResp> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryLoanHomeDataInfoForMVVM()
    return result
}
