/*
 * Cancels an airtime pre-order by passing the given request to the shared airtime service and
 * returns its response.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.AirtimePreOrderCancelReq
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun CancelPreOrderAction(cancelReq: AirtimePreOrderCancelReq) =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService).cancelPreOrder(cancelReq)
