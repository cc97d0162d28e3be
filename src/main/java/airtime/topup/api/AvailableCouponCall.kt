/*
 * Queries the user's available coupons for a business type through the teller service.
 */
package airtime.topup.api

import teller.api.TellerApiHolder

suspend fun AvailableCouponCall(userId: String, bizType: String): Any? {
    // The third argument is always the fixed string "04".
    return TellerApiHolder.service.queryAvailableCoupon(userId, bizType, "04")
}
