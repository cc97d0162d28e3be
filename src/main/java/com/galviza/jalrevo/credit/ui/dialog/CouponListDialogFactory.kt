/*
 * Builds an AvailableCouponListDialogFragment with the coupon list placed in its arguments Bundle,
 * where the fragment has to read it back under the same "key_coupon_list" key.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import com.galviza.jalrevo.core.bean.CouponItem

object CouponListDialogFactory {

    fun newInstance(couponList: ArrayList<CouponItem>): AvailableCouponListDialogFragment {
        val fragment = AvailableCouponListDialogFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "key_coupon_list",
            couponList
        )
        fragment.arguments = bundle
        return fragment
    }
}
