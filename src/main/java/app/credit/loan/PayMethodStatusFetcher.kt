package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * The service is looked up from ApiInstanceHolder on every call and never kept here.
 */
internal suspend fun payMethodStatusFetcher() = ApiInstanceHolder.getInstance().service
    .getPayMethodStatus()
