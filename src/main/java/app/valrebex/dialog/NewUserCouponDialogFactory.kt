/*
 * Builds a CashBoxNewUserUseCouponDialogFragment whose arguments carry the order amount and the
 * coupon id.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserUseCouponDialogFragment

object NewUserCouponDialogFactory {
    fun newInstance(orderAmount: Long, couponId: String) =
        CashBoxNewUserUseCouponDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("orderAmount", orderAmount)
                // The coupon id is stored under the key "ITEM_ID", not under a coupon-named key.
                putString("ITEM_ID", couponId)
            }
        }
}
