package app.callback3

import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponItemView
import kotlinx.coroutines.delay

/**
 * 延迟一秒后隐藏加载状态。
 */
suspend fun delayedItemViewHide(
    itemView: ModelClaimCouponItemView
) {
    // If the coroutine is cancelled during this wait, loading is never hidden.
    delay(1000L)
    itemView.showLoading(false)
}
