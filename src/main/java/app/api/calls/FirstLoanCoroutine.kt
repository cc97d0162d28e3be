package app.api.calls

import app.cache.CreditRepository

suspend fun firstLoanCoroutine(page: Int): Any {
    // Page size is fixed at 20, and page is passed through unchecked.
    return CreditRepository.getInstance().apiService.queryFirstLoan(page, 20)
}
