/*
 * Claims one coupon through the pay API. On the main thread it then passes the response, list row,
 * list key and coupon view to ClaimCouponResultHandler, or passes the throwable to
 * ClaimCouponErrorLog. CouponClaimTask wraps the same call as a block that takes a CoroutineScope,
 * so it can be launched; its scope argument is ignored.
 */
package app.callback3

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.ClaimCouponReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponItemView
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponListItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 领取优惠券，成功与失败都切回主线程处理。
 */
suspend fun couponClaimTask(
    couponItemView: ModelClaimCouponItemView,
    couponId: String,
    couponSource: String,
    listItemView: ModelClaimCouponListItemView,
    listKey: String
) {
    val result = runCatching {
        val api = ApiServiceHolder.instance.service as PayApiService
        // The request carries the coupon view's transType, an empty second field, the coupon id
        // and its source, in that order.
        api.claimCoupon(
            ClaimCouponReq(
                couponItemView.transType,
                "",
                couponId,
                couponSource
            )
        )
    }

    // withContext suspends until the handler finishes, so the function returns only after the
    // main-thread update or log has run.
    result.onSuccess {
        withContext(
            Dispatchers.Main,
            ClaimCouponResultHandler(it, null, listItemView, listKey, couponItemView)
                as suspend CoroutineScope.() -> Unit
        )
    }.onFailure {
        withContext(
            Dispatchers.Main,
            ClaimCouponErrorLog(it, null) as suspend CoroutineScope.() -> Unit
        )
    }
}

/**
 * The couponClaimTask request as a coroutine block for launch. The first argument is the unused
 * completion of the compiled form.
 */
class CouponClaimTask(
    completion: Continuation<Any?>?,
    private val couponItemView: ModelClaimCouponItemView,
    private val couponId: String,
    private val couponSource: String,
    private val listItemView: ModelClaimCouponListItemView,
    private val listKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        couponClaimTask(couponItemView, couponId, couponSource, listItemView, listKey)
}
