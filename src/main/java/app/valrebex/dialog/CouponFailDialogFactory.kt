/*
 * Builds a CashCouponFailDialogFragment with the coupon amount and the dark-mode flag placed in
 * its arguments.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.CashCouponFailDialogFragment

object CouponFailDialogFactory {
    fun newInstance(couponAmount:Long =0L, isDarkMode:Boolean =false) =
        CashCouponFailDialogFragment().apply {
            // The values go in the arguments Bundle, which Android restores when the fragment is
            // recreated.
            arguments = Bundle().apply {
                putLong("coupon_amount", couponAmount)
                putBoolean("isDarkMode", isDarkMode)
            }
        }
}
