package app.callback3

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.ClaimCouponReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponItemView
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponListItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    // A failed service cast or claim request lands in onFailure. Errors thrown by the success
    // handler are not caught here.
    val result = runCatching {
        val api = ApiServiceHolder.instance.service as PayApiService
        // The second request field is always empty. couponId and couponSource pass through
        // unchanged.
        api.claimCoupon(
            ClaimCouponReq(
                couponItemView.transType,
                "",
                couponId,
                couponSource
            )
        )
    }

    result.onSuccess {
        // listKey is handed over as someString.
        withContext(
            Dispatchers.Main,
            ClaimCouponResultHandler(
                commonResult = it,
                listItem = listItemView,
                someString = listKey,
                couponItem = couponItemView
            )
        )
    }.onFailure {
        withContext(
            Dispatchers.Main,
            ClaimCouponErrorLog(Throwable = it)
        )
    }
}
