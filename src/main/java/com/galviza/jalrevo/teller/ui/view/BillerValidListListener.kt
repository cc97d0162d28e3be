package com.galviza.jalrevo.teller.ui.view

/**
 * Coupon callbacks for a screen that only needs a used coupon's valid billers: [onValidList] gets
 * the coupon's biller list; [onClaimComplete], when given, runs after a claim.
 */
class BillerValidListListener(
    private val onValidList: (List<String>?) -> Unit,
    private val onClaimComplete: (() -> Unit)? = null,
) : BillerCouponClickListener {

    override fun onCouponUseClick(list: List<String>?, amount: Long) {
        onValidList(list)
    }

    override fun onCouponClaimComplete() {
        onClaimComplete?.invoke()
    }
}
