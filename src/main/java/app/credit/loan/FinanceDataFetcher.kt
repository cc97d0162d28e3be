/*
 * Calls the API service's finance data request with a fixed false argument.
 */
package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

internal suspend fun financeDataFetcher() = ApiInstanceHolder.getInstance().service
    .getFinanceDataSuspend(false)
