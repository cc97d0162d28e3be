package app.credit.loan

import app.cache.CreditRepository

/**
 * The response body is typed Any?, so nothing about its content is assumed.
 */
public suspend fun loanOnboardingReadReport(): BaseBean<Any?> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.reportLoanOnboardingRead()
    return result
}
