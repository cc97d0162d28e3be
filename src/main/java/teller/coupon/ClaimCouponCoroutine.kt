/*
 * Claims a single coupon for a member and reports the outcome on the main thread.
 * ClaimCouponCoroutine wraps the call as a block for launch and ignores the scope it is given.
 */
package teller.coupon

import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

/**
 * 领取优惠券的方法
 */
internal suspend fun claimCoupon(
    couponId: Long?,
    memberId: String,
    onSuccess: (BillerCouponItemBean?) -> Unit,
    onError: (String) -> Unit
) {
    // A null couponId is sent as an empty claimId instead of being left out, so the map always
    // carries both keys.
    val params = mapOf(
        "claimId" to (couponId?.toString() ?: ""),
        "memberId" to memberId
    )

    // A failed request prints its stack trace and is reported to onError. Callbacks run
    // on the main thread.
    runCatching {
        (TellerApiHolder.apiClient.service as IApiTellerService).claimCoupon(params)
    }.onSuccess { result ->
        withContext(Dispatchers.Main) {
            // Both callbacks are handed to the response object, which picks between them. This is
            // not the runCatching onSuccess above.
            result.onSuccess(onSuccess, onError)
        }
    }.onFailure { throwable ->
        withContext(Dispatchers.Main) {
            throwable.printStackTrace()
            onError(CommonUtils.getErrorMessage(throwable))
        }
    }
}

/**
 * claimCoupon as a coroutine block for launch.
 */
internal class ClaimCouponCoroutine(
    private val couponId: Long?,
    private val memberId: String,
    private val onSuccess: (BillerCouponItemBean?) -> Unit,
    private val onError: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = claimCoupon(couponId, memberId, onSuccess, onError)
}
