package app.home.fetch

import app.api.MainApiHolder

/**
 * Always passes the fixed argument 1; callers cannot choose another value.
 */
suspend fun MarketingPosition() = MainApiHolder.apiClient.service.getMarketingPosition(1)
