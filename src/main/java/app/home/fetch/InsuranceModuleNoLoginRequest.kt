package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Logged-out counterpart of insuranceModuleRequest; pick by the login state.
 */
suspend fun insuranceModuleNoLoginRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryInsuranceModuleWithoutLogin()
