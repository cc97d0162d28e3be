package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Same fixed "wealthhome" key as fundModuleRequest, for logged-out users.
 */
suspend fun fundModuleNoLoginRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryFundModuleWithoutLogin("wealthhome")
