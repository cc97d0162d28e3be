package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * The module key "wealthhome" is fixed here; callers cannot choose it.
 */
suspend fun fundModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryFundModule("wealthhome")
