package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Casts the shared service to IApiMainService, so another service type throws ClassCastException.
 */
suspend fun claimCouponPackage(
    discountId: Long?,
) = (MainApiHolder.service as IApiMainService).claimCouponPackage(
    discountId
)

/**
 * The claimCouponPackage request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ClaimCouponPackage(private val discountId: Long?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = claimCouponPackage(discountId)
}
