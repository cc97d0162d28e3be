/*
 * Requests the coupons available to an account at a merchant.
 */
package app.bundle

import teller.api.TellerApiHolder

private suspend fun queryAvailableCoupon(
    merchantId: String,
    accountId: String,
) = TellerApiHolder.apiClient.service.queryAvailableCoupon(merchantId, accountId, "34")
