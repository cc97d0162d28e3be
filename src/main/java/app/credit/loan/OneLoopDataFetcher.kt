package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * tokenKey may be null and is passed on without a check.
 */
internal suspend fun oneLoopDataFetcher(tokenKey: String?) = ApiInstanceHolder.getInstance().service
    .getOneLoopDataForMVVM(tokenKey)
