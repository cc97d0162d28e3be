/*
 * Asks the airtime service to initialize cashback information for one item code.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder

suspend fun InitItemCashbackCall(itemCode: String): Any? {
    return AirtimeServiceHolder.service.initItemCashbackInfo(itemCode)
}
