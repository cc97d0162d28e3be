package app.callback3

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.QueryCouponStatisticsReq
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.util.NetworkUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger2

suspend fun loadCouponStatistics(
    cacheKey: String,
    request: QueryCouponStatisticsReq,
    act: ModelAvailableCouponItem,
    onCountAvailableCoupons: () -> Unit,
) {
    // When offline, neither the cached value nor the network is tried, and nothing reaches the
    // collector.
    if (!NetworkUtils.isConnected()){
        return
    }

    // Holds the cached JSON so an identical network response is not emitted twice.
    val cache = Ref.ObjectRef<String>()
    cache.element = ""

    // Fetching runs on IO, and upstream exceptions go to handleErrors. collectLatest cancels
    // handling of the cached emission if the network result arrives first.
    flow<CommonResult?> {
         fetchCouponStatistics(cacheKey, cache, request)
    }.flowOn(Dispatchers.IO)
        .catch { handleErrors(it, act) }
        .collectLatest(
            // The project's coupon-query body: hides loading, replaces the item's coupons, runs
            // the callback and opens the list dialog when there are coupons.
            CouponQueryCoroutine(null, act, onCountAvailableCoupons) as suspend (CommonResult?) -> Unit
        )
}

/**
 * A failure upstream (cache read or network) only ends the loading state of the available-coupon
 * row; the row keeps whatever it showed before.
 */
private fun handleErrors(error: Throwable, act: ModelAvailableCouponItem) {
    Logger2.log("ModelAvailableCouponItem", 5, "loadCouponStatistics: $error")
    act.couponAvailableView.showLoading(false)
}

/**
 * The loadCouponStatistics request for ModelAvailableCouponItem, which runs it with doInBackground.
 */
class CouponStatisticsLoader(
    private val cacheKey: String,
    private val req: QueryCouponStatisticsReq,
    private val owner: ModelAvailableCouponItem,
    private val callback: () -> Unit,
) {
    suspend fun doInBackground() = loadCouponStatistics(cacheKey, req, owner, callback)
}
