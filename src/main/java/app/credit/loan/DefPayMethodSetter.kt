package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * Takes no arguments, so nothing from the caller reaches this request.
 */
internal suspend fun defPayMethodSetter() = ApiInstanceHolder.getInstance().service
    .setDefPayMethod()
