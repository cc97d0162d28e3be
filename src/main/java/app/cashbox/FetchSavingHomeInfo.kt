package app.cashbox

import app.manage.api.ManageApiHolder

/**
 * Errors from the service call are not caught here; callers must handle them.
 */
internal suspend fun fetchSavingHomeInfo() = ManageApiHolder.getInstance().manageApiService.getSavingHomeInfo()
