/*
 * Fetches the downtime order list from the airtime service with no parameters.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder

suspend fun DowntimeOrderListCall(): Any? {
    return AirtimeServiceHolder.service.getDowntimeOrderList()
}
