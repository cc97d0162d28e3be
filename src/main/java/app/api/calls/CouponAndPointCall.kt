/*
 * Fetches coupons and points through the credit repository's shared API service.
 */
package app.api.calls

import app.cache.CreditRepository

object CouponAndPointCall {
    suspend operator fun invoke() = CreditRepository.ApiInstanceHolder.getInstance().apiService.getCouponAndPoint()
}
