/*
 * The success counterpart of the coupon fail dialog. It uses the same 92%-wide, centred,
 * non-cancellable window, with close and create-new wired to CouponSuccessClickListener at indices
 * 0 and 1. The "coupon_amount" argument is shown as formatted currency.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.util.ScreenUtils
import app.dialog3.SafeDialog
import app.resources.LayoutIds
import app.resources.ViewIds
import app.valrebex.dialog.CouponSuccessClickListener
import app.util.CommonUtils

/**
 * Used when get coupon success dialog
 */
class CashCouponSuccessDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = CashCouponSuccessDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_cash_coupon_success_dialog_fragnment, null,
            "inflate(...)", baseDialog
        )
        matchWidth = false
        wrapHeight = false
        width = (ScreenUtils.getScreenWidth() * 0.92f).toInt()
        cancelable = false
        windowAnimations = Style.Animation_CommonDialog
        gravity = Gravity.CENTER
        view?.findViewById<View>(ViewIds.ivClose)?.setOnClickListener(CouponSuccessClickListener(this, 0))
        // Unlike the close lookup above, this one has no safe calls, so a layout without
        // rtvCreateNew throws a NullPointerException here.
        view.findViewById<View>(ViewIds.rtvCreateNew)
            .setOnClickListener(CouponSuccessClickListener(this, 1))
        arguments?.let {
            // An absent key gives 0, which is still formatted and displayed.
            val couponAmount = it.getLong("coupon_amount")

            view.findViewById<TextView>(ViewIds.tvCouponAmount)?.text =
                CommonUtils.formatCurrency(couponAmount, true)

        }
        return baseDialog
    }
}
