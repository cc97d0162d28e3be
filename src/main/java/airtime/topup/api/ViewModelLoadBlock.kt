/*
 * Fetches the airtime bottom menu from the airtime service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder

suspend fun loadAirtimeBottomMenu(): Any? = AirtimeServiceHolder.getService().queryAirtimeBottomMenu()
