/*
 * Shows a centred, non-cancellable dialog, 92% of the screen wide, for a coupon that could not be
 * obtained. Close and create-new each get CouponFailClickListener with this fragment and index 0
 * or 1. When arguments exist, the amount text is filled from "coupon_amount".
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
import app.valrebex.dialog.CouponFailClickListener
import app.util.CommonUtils

/**
 * Used when get coupon fail dialog
 */
class CashCouponFailDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = CashCouponFailDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_cash_coupon_fail_dialog_fragnment, null,
            "inflate(...)", baseDialog
        )
        matchWidth = false
        wrapHeight = false
        // On a 1080 px screen: 1080 × 0.92 = 993.6, truncated to 993 px.
        width = (ScreenUtils.getScreenWidth() * 0.92f).toInt()
        cancelable = false
        windowAnimations = Style.Animation_CommonDialog
        gravity = Gravity.CENTER
        view?.findViewById<View>(ViewIds.ivClose)?.setOnClickListener(CouponFailClickListener(this, 0))
        view?.findViewById<View>(ViewIds.rtvCreateNew)?.setOnClickListener(
            CouponFailClickListener(
                this,
                1
            )
        )
        arguments?.let {
            // getLong returns 0 when the key is absent, and that 0 is then formatted and shown.
            val couponAmount = it.getLong("coupon_amount")

            view?.findViewById<TextView>(ViewIds.tvCouponAmount)?.text =
                CommonUtils.formatCurrency(couponAmount, true)

        }
        return baseDialog
    }
}
