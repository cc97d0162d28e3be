/*
 * Sends the onboarding-read report through the API service from CreditRepository's instance holder
 * and returns its CommonResult unchecked.
 */
package app.credit.loan

import com.galviza.jalrevo.core.bean.CommonResult
import app.cache.CreditRepository

public suspend fun loanOnboardingReadReport(): CommonResult {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.reportLoanOnboardingRead()
    return result
}
