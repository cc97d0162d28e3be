/*
 * Shows the outcome of a cash box coupon order as a centred dialog 70% of the screen wide. The
 * factory stores the order state, coupon amount and error message in the arguments, and
 * createDialog reads them back. That single boolean picks the colour, title, body, button label
 * and icon. The button's listener also receives the boolean, so one tap can act differently on
 * success and on failure. Without arguments, only the width, cancelability and gravity are set.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.util.ScreenUtils
import app.dialog3.SafeDialog
import app.resources.DrawableRes2
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.valrebex.dialog.LoginNavigationClickListener
import app.theme.ColorRes2
import app.util.CommonUtils

/**
 * ARouter registers the fragment under this path, so it can be looked up by route instead of by
 * class.
 */
@Route(path = "/manage_money/cash_box_use_coupon_result_fragment")
class CashBoxUseCouponResultDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = CashBoxUseCouponResultDialogFragment()

        /**
         * The result to show: whether the coupon order went through, the coupon amount and the
         * server's message, under the keys createDialog reads.
         */
        fun newInstance(orderState: Boolean, couponAmount: Long, errMsg: String?) =
            CashBoxUseCouponResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("orderState", orderState)
                    putLong("coupon_amount", couponAmount)
                    putString("err_msg", errMsg)
                }
            }
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_cash_box_use_coupon_result_dialog_fragment, null,
            "inflate(...)", baseDialog
        )
        matchWidth = false
        wrapHeight = false
        // On a 1080 px wide screen this is 1080 × 0.7 = 756 px; toInt truncates any fraction.
        width = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        cancelable = true
        // The whole block is skipped when no arguments were set, which leaves the layout's default
        // texts and image.
        arguments?.let {
            val tvCouponAmount = view.findViewById<TextView>(ViewIds.tvCouponAmount)
            val tvCouponTitle = view.findViewById<TextView>(ViewIds.tvCouponTitle)
            val tvCouponContent = view.findViewById<TextView>(ViewIds.tvCouponContent)
            val rtvSaveNow = view.findViewById<RoundedTextView>(ViewIds.rtvSaveNow)
            val ivOrderResult = view.findViewById<ImageView>(ViewIds.ivOrderResult)

            // Missing keys fall back to false, 0 and null, so an empty bundle reads as a failed
            // order with a zero amount and no message.
            val orderState = it.getBoolean("orderState")
            val couponAmount = it.getLong("coupon_amount")
            val errMsg = it.getString("err_msg")
            tvCouponAmount.text = CommonUtils.formatCurrencyNoDecimals(couponAmount, true)
            tvCouponAmount.setTextColor(
                if (orderState) {
                    ContextCompat.getColor(requireContext(), ColorRes2.ppColorSuccess)
                } else {
                    ContextCompat.getColor(requireContext(), ColorRes2.ppColorError)
                }
            )
            tvCouponTitle.text =
                if (orderState) {
                    getString(StringIds.mm_create_cash_box_coupon_order_success_title)
                } else {
                    getString(StringIds.mm_create_cash_box_coupon_order_failed_title)
                }
            // On failure the message is shown as given, and a null errMsg leaves the content
            // empty.
            tvCouponContent.text =
                if (orderState) {
                    getString(StringIds.mm_create_cash_box_coupon_order_success_content)
                } else {
                    errMsg
                }
            rtvSaveNow.text =
                if (orderState) {
                    getString(StringIds.mm_action_save_now)
                } else {
                    getString(StringIds.mm_action_okay)
                }

            ivOrderResult.setImageResource(
                if (orderState) {
                    DrawableRes2.mm_icon_rocket_success
                } else {
                    DrawableRes2.mm_icon_roctet_failed
                }
            )

            // Receives orderState as well as the fragment, so its action can follow the result
            // shown.
            rtvSaveNow.setOnClickListener(LoginNavigationClickListener(orderState, this, 0))
        }
        gravity = Gravity.CENTER
        return baseDialog
    }
}
