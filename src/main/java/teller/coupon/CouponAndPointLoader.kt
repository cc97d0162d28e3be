/*
 * Queries coupon and point info for the item's trans type. A result is bound into the item's views
 * on the main dispatcher, and failures go to a separate coroutine body there.
 */
package teller.coupon

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

internal class CouponAndPointLoader(private val item: ModelAvailableCouponAndPointItem) {

    suspend fun load(scope: CoroutineScope) {
        // Only exceptions from the query itself are caught; an exception thrown while binding
        // propagates out of load.
        runCatching<CommonResult> {
            TellerApiHolder.service.queryCouponAndPointInfo(item.transType.orEmpty())
        }.onSuccess { result ->
            withContext(Dispatchers.Main) { CouponPointBinder(result, item).bind(this) }
        }.onFailure { throwable ->
            withContext(Dispatchers.Main) { ThrowableLogCoroutine4(throwable, null).invokeSuspend(Unit) }
        }
    }
}
