package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * The call suspends; run it from a coroutine, as with siblings.
 */
suspend fun savingTargetRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).getSavingTarget()
