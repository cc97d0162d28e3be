/*
 * Fetches an airtime order's details by order number through the shared airtime service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun AirtimeOrderDetailAction(orderNo: String) =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService).airtimeOrderDetail(orderNo)
