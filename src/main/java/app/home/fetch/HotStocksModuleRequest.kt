package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * No parameters; the result type comes from queryHotStocksModule directly.
 */
suspend fun hotStocksModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryHotStocksModule()
