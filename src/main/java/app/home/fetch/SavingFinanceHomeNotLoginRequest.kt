/*
 * Fetches the not-logged-in saving finance home data from the main API service.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

suspend fun savingFinanceHomeNotLoginRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).getSavingFinanceHomeNotLogin()
