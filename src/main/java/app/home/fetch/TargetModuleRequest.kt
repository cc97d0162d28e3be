package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Cast is repeated on every call; no service instance is cached.
 */
suspend fun targetModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryTargetModule()
