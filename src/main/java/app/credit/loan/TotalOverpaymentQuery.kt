package app.credit.loan

import app.cache.CreditRepository

/**
 * Nothing is computed here; the total comes back exactly as apiService returns it.
 */
public suspend fun totalOverpaymentQuery(): BaseBean<TotalOverpaymentInfo> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.getTotalOverpayment()
    return result
}
