/*
 * Shows a centred dialog, 92% of the screen wide, where a new user agrees to terms before opening
 * a CashBox account. Its arguments carry orderAmount, which is shown as the amount paid into the
 * account. A ticked checkbox enables the confirm button, and pressing it calls openCashBox on the
 * shared CashBoxViewModel. The dialog closes on the close icon or when resultLiveData emits true.
 * All view wiring sits inside arguments?.run, so a fragment built without arguments shows the bare
 * layout with no listeners.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.util.CommonUtils.formatCurrencyNoDecimals
import app.dialog3.SafeDialog

class CashBoxNewUserOpenDialogFragment: BaseMvvmDialogFragment<CashBoxViewModel>() {
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        // init both inflates the content view and configures the window, so it must run before
        // baseDialog is returned.
        init(baseDialog)
        return baseDialog
    }

    private fun init(baseDialog: SafeDialog) {
        val dialogView: View = LayoutInflater.from(context).inflate(
            R.layout.mm_cash_box_newuser_use_coupon_dialog_fragment, null, false
        ).apply {
            baseDialog.setContentView(this)
        }
        matchWidth = false
        wrapHeight = false
        // toInt truncates the result. For example, 1080 × 0.92 = 993.6, which gives a width of 993
        // pixels.
        width = (ScreenUtils.getScreenWidth() * 0.92f).toInt()
        cancelable = true
        // Inside this block, getLong resolves to the Bundle. The two-argument getString with a
        // resource id resolves to the fragment's getString.
        arguments?.run {

            val layout: ConstraintLayout = dialogView.findViewById(R.id.layoutRoot)
            val ivClose: ImageView = dialogView.findViewById(R.id.ivClose)
            val protocol: TextView = dialogView.findViewById(R.id.tvProtocol)
            val checkbox: CheckBox = dialogView.findViewById(R.id.ckProtocol)
            val button: RoundedTextView = dialogView.findViewById(R.id.rtvConfirm)
            val dateTextView: TextView = dialogView.findViewById(R.id.tvPaidCashBoxAccount)
            // getLong returns 0 when "orderAmount" is absent, so a missing amount is formatted as
            // zero.
            dateTextView.text = getString(R.string.mm_coupon_paid_into_cashbox_account, formatCurrencyNoDecimals(getLong("orderAmount"), true))
            //点击关闭
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            //勾选监听
            checkbox.setOnCheckedChangeListener { _, isChecked -> button.isEnabled = isChecked }
            //打开Cashbox
            button.setOnClickListener {
                // Animates any layout changes under the root while the open request runs.
                TransitionManager.beginDelayedTransition(layout)
                viewModel.openCashBox()
            }
            val color = R.color.ppColorPrimary.colorInt(requireContext())
            // LinkMovementMethod is what makes the ClickableSpans receive taps. Without it the
            // linked phrases render but do not respond.
            protocol?.movementMethod = LinkMovementMethod.getInstance()
            // In SpanUtils, setForegroundColor and setClickSpan apply to the most recently
            // appended segment. Only the three named documents are coloured and tappable. Each
            // appendSpace inserts a 2dp gap between segments.
            protocol.text = SpanUtils().append("I agree to")
                .appendSpace(SizeUtils.dp2px(2.0f))
                .append("Terms & Conditions")
                .setForegroundColor(color)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                })
                .appendSpace(SizeUtils.dp2px(2.0f))
                .append("and")
                .appendSpace(SizeUtils.dp2px(2.0f))
                .append("Privacy Policy")
                .setForegroundColor(color)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                })
                .appendSpace(SizeUtils.dp2px(2.0f))
                .append("to open a CashBox account. I also agree to the CashBox")
                .appendSpace(SizeUtils.dp2px(2.0f))
                .append("Auto Save Agreement")
                .setForegroundColor(color)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                })
                .appendSpace(SizeUtils.dp2px(2.0f))
                .append("to enable Auto Save.")
                .create()

            // Only a true result dismisses the dialog. A false or null emission leaves it open.
            viewModel.resultLiveData?.observe(this@CashBoxNewUserOpenDialogFragment) {
                if (it == true) {
                    dismissAllowingStateLoss()
                }
            }
        }
        // This is set outside the arguments block, so the dialog is centred even when no arguments
        // were supplied.
        gravity = Gravity.CENTER
    }

    companion object {
        /**
         * Stores the amount under "orderAmount", the key that init reads back with getLong.
         */
        fun newInstance(orderAmount: Long) = CashBoxNewUserOpenDialogFragment().apply {
            arguments = Bundle().apply { putLong("orderAmount", orderAmount) }
        }
    }
}
