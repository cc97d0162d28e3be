/*
 * Returns whatever the API service's suspending cash home menu call returns.
 */
package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

internal suspend fun cashHomeMenuFetcher() = ApiInstanceHolder.getInstance().service
    .getCashHomeMenuDataSuspend()
