/*
 * Hides the parent's loading dialog and shows the error message, cast to String, as a long toast.
 * Both type branches do the same thing.
 */
package teller.coupon

import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.util.ToastUtils

internal class ToastErrorCallback(
    private val parent: ModelActivityBannerWithCoupon,
    private val type: Int  // 0: 优惠券包, 1: 优惠券
) : (Any?) -> Unit {

    override fun invoke(errorMessage: Any?) {
        when(type) {
            0 -> {
                parent.showLoadingDialog?.invoke(false)
                ToastUtils.showLong(errorMessage as String)
            }
            else -> {
                parent.showLoadingDialog?.invoke(false)
                ToastUtils.showLong(errorMessage as String)
            }
        }
    }
}
