package app.credit.loan

import app.cache.CreditRepository

/**
 * Exceptions from the call are not caught here and reach the caller.
 */
public suspend fun loanHomeRepaymentCardQuery(): BaseBean<LoanHomeRepaymentCardListResp> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryLoanHomeRepaymentCardList()
    return result
}
