/*
 * Queries coupons for the item's trans type and runs one of two coroutine bodies on the main
 * dispatcher. One receives the result, the item and the onCouponQueried callback; the other
 * receives the thrown error and the item.
 */
package teller.coupon

import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

internal class CouponQueryLoader(
    private val item: ModelAvailableCouponAndPointItem,
    private val onCouponQueried: () -> Unit,
) {

    suspend fun load(scope: CoroutineScope) {
        // Unlike the other loaders, this one passes the trans type without orEmpty.
        runCatching { TellerApiHolder.service.queryCoupon(item.transType) }
            .onSuccess { result ->
                withContext(Dispatchers.Main) { CouponDialogCoroutine(result, null, item, onCouponQueried).invokeSuspend(Unit) }
            }
            .onFailure { throwable ->
                withContext(Dispatchers.Main) { CouponErrorCoroutine(throwable, null, item).invokeSuspend(Unit) }
            }
    }
}
