/*
 * Submits a group purchase order request to the airtime service and returns the untyped reply.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.GroupPurchaseReq

suspend fun GroupPurchaseOrderCall(req: GroupPurchaseReq): Any? {
    return AirtimeServiceHolder.service.createGroupPurchaseOrder(req)
}
