/*
 * Fetches an airtime order's detail from the airtime service by its order id.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder

suspend fun airtimeOrderDetail(orderId: String): Any? = AirtimeServiceHolder.getService().airtimeOrderDetail(orderId)
