package teller.coupon

import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

// 领取优惠券的方法
internal suspend fun claimCouponPackage(
    claimId: Long?,
    memberId: String,
    step: String,
    onSuccess: CouponClaimCallback,
    onError: ToastErrorCallback
) {
    // A null claimId is sent as an empty string, and step is sent as transType.
    val params = mapOf<String?, String?>(
        "claimId" to (claimId?.toString() ?: ""),
        "memberId" to memberId,
        "transType" to step
    )

    // A failed request prints its stack trace and is reported to onError. Callbacks run
    // on the main thread.
    runCatching {
        (TellerApiHolder.apiClient.service as IApiTellerService).claimCouponPackage(params)
    }.onSuccess { result ->
        withContext(Dispatchers.Main) {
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
 * claimCouponPackage as a coroutine block for launch; transType is the step sent with the claim.
 */
internal class ClaimCouponPackageCoroutine(
    private val claimId: Long?,
    private val memberId: String,
    private val transType: String,
    private val onSuccess: CouponClaimCallback,
    private val onError: ToastErrorCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        claimCouponPackage(claimId, memberId, transType, onSuccess, onError)
}
