package app.credit.loan

import app.cache.CreditRepository

/**
 * Returns the V2 response type, not the QueryLoanHomeEntityResp of loanHomeDataQuery.
 */
public suspend fun loanHomeDataV2Query(): BaseBean<QueryLoanHomeEntityRespV2> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryLoanHomeDataInfoV2ForMVVM()
    return result
}
