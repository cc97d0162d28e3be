/*
 * A centred confirmation dialog for a payment fee that shows an optional tips text and three
 * controls. Confirm first calls the IConfirmPay callback set through setConfrimPayEvent and then
 * dismisses. Close and back-to-checkout only dismiss. The callback should be set before the user
 * taps confirm; if it is still null, confirm only closes the dialog.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.resources9.LayoutIds
import app.resources9.StyleIds
import app.resources9.ViewIds
import app.view.setClickListeners
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class ConfirmPaymentFeeDialog(private val activity: Activity, val tips: String) :
    BaseDialog(activity, LayoutIds.core_layout_confirm_payment_fee_dialog) {

    val tvBackToCheckout: TextView by lazy { findViewById<TextView>(ViewIds.tvBackToCheckout) }
    val tvConfirm: TextView by lazy { findViewById<TextView>(ViewIds.tvConfirm) }
    val tvTips: TextView? by lazy { findViewById<TextView>(ViewIds.tv_tips) }
    val ivClose: ImageView by lazy { findViewById<ImageView>(ViewIds.ivClose) }

    override fun initViews() {
        window!!.apply{
            setGravity(Gravity.CENTER)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            attributes.apply {
                // Leaves a 32dp total side margin; for example, a 1080px screen at density 3 gives
                // 1080 - 96 = 984px.
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        // An empty tips string keeps whatever text the layout already gives the tips view.
        if(!TextUtils.isEmpty(tips)) tvTips?.text = tips
        val onClickListener = View.OnClickListener {
            when (it.id) {
                ViewIds.ivClose -> {
                    dismiss()
                }

                ViewIds.tvConfirm -> {
                    confirmPayEvent?.confirmPay()
                    dismiss()
                }

                ViewIds.tvBackToCheckout -> {
                    dismiss()
                }

                else -> {}
            }
        }
        setClickListeners(onClickListener,ivClose,tvConfirm,tvBackToCheckout)
    }

    /**
     * May be null; the confirm branch then skips the callback but still dismisses.
     */
    var confirmPayEvent: IConfirmPay? = null

    fun setConfrimPayEvent(event: IConfirmPay) {
        confirmPayEvent = event
    }

    interface IConfirmPay {
        fun confirmPay()
    }

}
