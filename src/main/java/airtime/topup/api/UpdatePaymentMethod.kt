/*
 * Sends a downtime order update request to the airtime service to change its payment method.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.AirtimeDownTimeOrderUpdateReq

suspend fun updatePaymentMethod(req: AirtimeDownTimeOrderUpdateReq): Any? = AirtimeServiceHolder.getService().updatePaymentMethod(req)
