package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder

/**
 * Errors are not caught here; the caller must handle failed requests.
 */
internal suspend fun openUserListFetcher() = ApiInstanceHolder.getInstance().service
    .getCLOpenUserListDataV2()
