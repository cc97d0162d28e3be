package app.credit.loan

import app.cache.CreditRepository

public suspend fun loanHomeDataClPhoneQuery(): BaseBean<QueryLoanHomeEntityResp> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // Same result type as loanHomeDataQuery, but always sends the fixed "HIRE_PURCHASE" argument.
    val result = apiService.queryLoanHomeDataInfoForMVVMCLPhone("HIRE_PURCHASE")
    return result
}
