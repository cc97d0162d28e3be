package app.callback3

import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponItemView
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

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

/**
 * The delayedItemViewHide request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class DelayedItemViewHide(private val itemView: ModelClaimCouponItemView, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = delayedItemViewHide(itemView)
}
