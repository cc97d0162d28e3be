package app.home.fetch

import app.api.MainApiHolder

/**
 * A plain service call; request failures reach the calling coroutine.
 */
suspend fun HotProductWithoutLogin() = MainApiHolder.apiClient.service.getHotProductWithoutLogin()
