package app.credit.loan

import app.cache.CreditRepository

/**
 * No caching here: every call invokes apiService again and returns its result.
 */
public suspend fun borrowLoanProductQuery(): BaseBean<BorrowLoanProductEntity> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryBorrowLoanProduct()
    return result
}
