package app.callback3

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimBodyData
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.bridge.NetworkClients
import logging.Logger2

internal suspend fun couponPollingCoroutine(
    scope: CoroutineScope,
    item: ModelAvailableCouponItem,
) {
    scope.runCatching {
        // Up to two queries, waiting between them, until the coupon data is present
        var result: CommonResult? = null
        var count = 0
        var delayTime = 1000L
        if (count < 2) {
            result = NetworkClients.ApiServiceHolder.payApi.queryCouponList(item.transType)
            while (true) {
                // Stops as soon as a successful response carries non-null data.
                if (result?.isSuccess() == true && (result as CommonBeanResult<QueryCouponClaimBodyData?>)?.data != null) {
                    break
                } else {
                    // Waits before each retry. If both queries lack data, about 2000 ms is spent
                    // waiting and the result is null.
                    delay(delayTime)
                    count++
                    if (count >= 2) {
                        // A null result binds no data: no data arrived after two queries.
                        result = null
                        break
                    }
                    result = NetworkClients.ApiServiceHolder.payApi.queryCouponList(item.transType)
                }
            }
        }
        // This may be null; thrown exceptions are logged instead and leave the item as it is.
        result
    }.onSuccess { result ->
        withContext(Dispatchers.Main) {
            item.setData(result)
        }
    }.onFailure { exception ->
        withContext(Dispatchers.Main) {
            Logger2.e("ModelAvailableCouponItem", "queryCouponList: ", exception)
        }
    }
}

/**
 * The polling's answer on the main thread: the item shows the coupon list the answer carries; a
 * null answer (no data after two queries) binds nothing new, as the item's own load does.
 */
private fun onCouponQueryResult(result: CommonResult?, item: ModelAvailableCouponItem) {
    item.setData(result)
}

/**
 * A failed query leaves the item as it is, as the item's own load does; the failure is logged.
 */
private fun onCouponQueryFailure(exception: Throwable) {
    Logger2.log("ModelAvailableCouponItem", 5, "coupon query failed", exception)
}
