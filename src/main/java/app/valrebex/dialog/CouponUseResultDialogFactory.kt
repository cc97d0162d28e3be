/*
 * Builds a CashBoxUseCouponResultDialogFragment whose arguments carry the order outcome, the
 * coupon amount and an error message.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxUseCouponResultDialogFragment

object CouponUseResultDialogFactory {
    /**
     * orderState defaults to true and errMsg to an empty string; passing null stores a null under
     * "err_msg".
     */
    fun newInstance(orderState: Boolean =true, couponAmount:Long, errMsg:String? ="") =
        CashBoxUseCouponResultDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("orderState", orderState)
                putLong("coupon_amount", couponAmount)
                putString("err_msg", errMsg)
            }
        }
}
