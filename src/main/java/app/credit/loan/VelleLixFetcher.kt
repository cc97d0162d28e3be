package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * Nothing is caught here; network exceptions propagate to the calling coroutine.
 */
internal suspend fun velleLixFetcher() = ApiInstanceHolder.getInstance().service
    .getVelleLixV2()
