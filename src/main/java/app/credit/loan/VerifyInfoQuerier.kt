package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * Takes no arguments; any exception reaches the caller.
 */
internal suspend fun verifyInfoQuerier() = ApiInstanceHolder.getInstance().service
    .queryAllVerifyInfoForMVVM()
