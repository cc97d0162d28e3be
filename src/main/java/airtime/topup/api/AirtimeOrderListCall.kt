/*
 * Fetches airtime order history for the given request and returns the untyped result.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.teller.bean.HistoryOrderReq

suspend fun AirtimeOrderListCall(req: HistoryOrderReq): Any? {
    return AirtimeServiceHolder.service.getAirtimeOrderList(req)
}
