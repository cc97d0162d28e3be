package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * Always sends the fixed argument "0"; callers cannot pass another value.
 */
internal suspend fun okCardMainPageFetcher() = ApiInstanceHolder.getInstance().service
    .okCardMainPageV2("0")
