/*
 * Suspends on the main API service's guaranteeDetail call, which takes no arguments.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

suspend fun guaranteeDetail() = (MainApiHolder.service as IApiMainService).guaranteeDetail()
