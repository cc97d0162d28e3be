/*
 * Shows a centred coupon dialog that reuses the new-user CashBox layout and is reachable through
 * an ARouter route path. From its arguments it reads "ITEM_ID" and "orderAmount". It shows the
 * amount and, once the checkbox is ticked, sends the item id to
 * CashBoxCampaignViewModel.useCoupon. The close icon and any campaignError emission are the only
 * dismissals wired here. Without arguments, none of the views is wired.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.style.ClickableSpan
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxCampaignViewModel
import com.galviza.jalrevo.util.ScreenUtils
import app.util.TextHighlightUtils
import app.util.CommonUtils.formatCurrencyNoDecimals
import app.dialog3.SafeDialog

@Route(path = "/manage_money/cash_box_use_coupon_fragment")
class CashBoxNewUserUseCouponDialogFragment : BaseMvvmDialogFragment<CashBoxCampaignViewModel>(){

    companion object{
        const val initialValue = 0
    }

    /**
     * Arguments are passed into init explicitly rather than read inside it, so init never touches
     * the fragment's arguments itself.
     */
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val dialogView: View = LayoutInflater.from(context).inflate(
            R.layout.mm_cash_box_newuser_use_coupon_dialog_fragment, null, false
        ).apply {
            baseDialog.setContentView(this)
        }
        init(dialogView, arguments)
        return baseDialog
    }

    private fun init (dialogView: View, bundle: Bundle?){
        matchWidth = false
        wrapHeight = false
        // toInt truncates the result. For example, a 1080-pixel screen gives 993.6, which becomes
        // 993.
        width = (ScreenUtils.getScreenWidth() * 0.92f).toInt()
        cancelable = true
        bundle?.run {

            val layout: ConstraintLayout = dialogView.findViewById(R.id.layoutRoot)
            val ivClose: ImageView = dialogView.findViewById(R.id.ivClose)
            val protocol: TextView = dialogView.findViewById(R.id.tvProtocol)
            val checkbox: CheckBox = dialogView.findViewById(R.id.ckProtocol)
            val button: RoundedTextView = dialogView.findViewById(R.id.rtvConfirm)
            val dateTextView: TextView = dialogView.findViewById(R.id.tvPaidCashBoxAccount)
            // Bundle.getString returns null when "ITEM_ID" is absent. The value is captured once
            // here, and that same value reaches every useCoupon call.
            val itemId = getString("ITEM_ID")
            // getLong reads from the bundle and returns 0 when the key is missing. The getString
            // that takes a resource id resolves to the fragment's method.
            dateTextView.text = getString(R.string.mm_coupon_paid_into_cashbox_account, formatCurrencyNoDecimals(getLong("orderAmount"), true))
            //点击关闭
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            //勾选监听
            checkbox.setOnCheckedChangeListener { _, isChecked -> button.isEnabled = isChecked }
            //打开Cashbox
            button.setOnClickListener {
                TransitionManager.beginDelayedTransition(layout)
                viewModel.useCoupon(itemId)
            }
            TextHighlightUtils.richText(protocol,
                getString(R.string.mm_cash_box_terms_and_conditions),
                "Terms and Conditions",
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
            )
            // The error value is ignored, so any emission closes the dialog. Nothing is observed
            // when campaignError is null.
            viewModel.campaignError?.observe(this@CashBoxNewUserUseCouponDialogFragment) {
                dismissAllowingStateLoss()
            }
        }
        gravity = Gravity.CENTER
    }


}
