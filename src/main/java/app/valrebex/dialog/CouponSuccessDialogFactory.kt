/*
 * Builds a CashCouponSuccessDialogFragment with the coupon amount and dark-mode flag stored in its
 * arguments Bundle.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.CashCouponSuccessDialogFragment

object CouponSuccessDialogFactory {
    /**
     * Both parameters have defaults, so newInstance() alone gives amount 0 and light mode.
     */
    fun newInstance(couponAmount:Long =0L, isDarkMode:Boolean =false) =
        CashCouponSuccessDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("coupon_amount", couponAmount)
                putBoolean("isDarkMode", isDarkMode)
            }
        }
}
