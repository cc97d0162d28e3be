package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Logged-in counterpart of insuranceModuleNoLoginRequest; both use the main service.
 */
suspend fun insuranceModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryInsuranceModule()
