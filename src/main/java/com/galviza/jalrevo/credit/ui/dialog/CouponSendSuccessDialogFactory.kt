/*
 * Builds a fresh CLMultiCouponSendSuccessDialogFragment on each call, and only code in this module
 * can create the factory.
 */
package com.galviza.jalrevo.credit.ui.dialog

class CouponSendSuccessDialogFactory internal constructor() {
    fun newInstance(): CLMultiCouponSendSuccessDialogFragment {
        return CLMultiCouponSendSuccessDialogFragment()
    }
}
