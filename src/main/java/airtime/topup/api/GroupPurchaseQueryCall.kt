/*
 * Queries the current group purchase information from the airtime service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder

suspend fun GroupPurchaseQueryCall(): Any? {
    return AirtimeServiceHolder.service.queryGroupPurchase()
}
