package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * The service result is returned as is; nothing is unwrapped or checked.
 */
internal suspend fun installmentMainPageFetcher() = ApiInstanceHolder.getInstance().service
    .getInstallmentLoanMainPageForMVVM()
