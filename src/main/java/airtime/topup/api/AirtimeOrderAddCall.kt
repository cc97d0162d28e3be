/*
 * Sends a new airtime order request to the airtime service and returns its untyped reply.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.AirtimeOrderAddReq

suspend fun AirtimeOrderAddCall(req: AirtimeOrderAddReq): Any? {
    return AirtimeServiceHolder.service.airtimeOrderAddV2ByNew(req)
}
