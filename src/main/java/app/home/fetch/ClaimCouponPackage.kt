package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Casts the shared service to IApiMainService, so another service type throws ClassCastException.
 */
suspend fun claimCouponPackage(
    discountId: Long?,
) = (MainApiHolder.service as IApiMainService).claimCouponPackage(
    discountId
)
