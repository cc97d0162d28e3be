/*
 * Shows a centered dialog with an optional picture, content, reward tip and two buttons whose taps
 * go to an optional Callback. initViews sets the layout, sizes the window 30dp narrower than the
 * screen, wires both buttons and picks the title. fillData and the setters then overwrite texts.
 * Neither button dismisses the dialog here and an outside tap does not cancel it, so the Callback
 * decides when it closes.
 */
package com.galviza.jalrevo.core.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.StyleIds
import app.resources9.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class PaymentRewardsDialog(context: Context) :
    BaseDialog(context) {

    /**
     * Read at click time, so it can be assigned after initViews; while it is null, button taps do
     * nothing.
     */
    var mCallback: Callback? = null
    private val tvReward by lazy { findViewById<TextView>(ViewIds.tvReward) }
    private val cdpr_confirm_tv by lazy { findViewById<TextView>(ViewIds.cdpr_confirm_tv) }
    private val cdpr_cancel_tv by lazy { findViewById<TextView>(ViewIds.cdpr_cancel_tv) }
    private val cdpr_iv by lazy { findViewById<ImageView>(ViewIds.cdpr_iv) }

    private val cdpr_content_tv by lazy { findViewById<TextView>(ViewIds.cdpr_content_tv) }
    private val cdpr_title_tv by lazy { findViewById<TextView>(ViewIds.cdpr_title_tv) }

    interface Callback {
        fun onConfirmClick()
        fun onCancelClick()
    }

    /**
     * A null bean changes nothing. An empty picUrl hides the image, empty content falls back to
     * core_confirm_leave_pin, and empty tips hides tvReward. For example, picUrl "", content "x"
     * and tips "" show only the content text x.
     */
    fun fillData(data: QueryPaymentRewardRsp.DataBean?) {
        data?.let {
            if (TextUtils.isEmpty(it.picUrl)) {
                cdpr_iv.setVisibleOrGone(false)
            } else {
                cdpr_iv.setVisibleOrGone(true)
                AmountFormatter.loadRemoteImage(cdpr_iv, it.picUrl)
            }
            if (!TextUtils.isEmpty(it.content)) {
                cdpr_content_tv.text = it.content
            } else {
                cdpr_content_tv.text =
                    context.getString(ResourceIds.core_confirm_leave_pin)
            }
            if (TextUtils.isEmpty(it.tips)) {
                tvReward.setVisibleOrGone(false)
            } else {
                tvReward.text = it.tips
                tvReward.setVisibleOrGone(true)
            }
        }
    }

    override fun initViews() {
        setContentView(LayoutIds.core_dialog_payment_reward)

        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val layoutParams = it.attributes
            // The 30dp is taken from the total width, and center gravity splits the margin evenly
            // across both sides.
            layoutParams.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f))
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // One listener serves both buttons and branches on the view id; any other id is ignored.
        val clickListener = View.OnClickListener {
            val id = it.id
            if (id == ViewIds.cdpr_cancel_tv) {
                mCallback?.onCancelClick()
            } else if (id == ViewIds.cdpr_confirm_tv) {
                mCallback?.onConfirmClick()
            }
        }
        cdpr_cancel_tv.setOnClickListener(clickListener)
        cdpr_confirm_tv.setOnClickListener(clickListener)

        // The title depends on the clock's parity at setup: an even millisecond count gives
        // core_payment_not_complete and an odd one gives core_dont_miss_out. A later
        // setTitleString call replaces it.
        cdpr_title_tv.setText(if (System.currentTimeMillis() % 2 == 0L) ResourceIds.core_payment_not_complete else ResourceIds.core_dont_miss_out)

        setCanceledOnTouchOutside(false)
    }

    /**
     * An empty string keeps the current label, so either button can be relabeled on its own.
     */
    fun setBtnText(leftText1: String, leftText2: String) {
        if (!TextUtils.isEmpty(leftText1)) {
            cdpr_cancel_tv.text = leftText1
        }

        if (!TextUtils.isEmpty(leftText2)) {
            cdpr_confirm_tv.text = leftText2
        }
    }

    /**
     * Empty text is ignored, so this cannot clear content already set by fillData.
     */
    fun setContentString(text: String) {
        if (!TextUtils.isEmpty(text)) {
            cdpr_content_tv.text = text
        }
    }

    /**
     * Empty input is ignored, so the title chosen in initViews stays in place.
     */
    fun setTitleString(titleStr: String) {
        if (!TextUtils.isEmpty(titleStr)) {
            cdpr_title_tv.text = titleStr
        }
    }

    companion object {
        // The view lookups of the lazy view fields above, in their order, for share.PaymentRewardsDialogAction (type 0 = first).
        @JvmStatic
        fun provideFirstValue(dialog: PaymentRewardsDialog): TextView? = dialog.findViewById(ViewIds.tvReward)

        @JvmStatic
        fun provideSecondValue(dialog: PaymentRewardsDialog): TextView? = dialog.findViewById(ViewIds.cdpr_confirm_tv)

        @JvmStatic
        fun provideThirdValue(dialog: PaymentRewardsDialog): TextView? = dialog.findViewById(ViewIds.cdpr_cancel_tv)

        @JvmStatic
        fun provideFourthValue(dialog: PaymentRewardsDialog): ImageView? = dialog.findViewById(ViewIds.cdpr_iv)

        @JvmStatic
        fun provideFifthValue(dialog: PaymentRewardsDialog): TextView? = dialog.findViewById(ViewIds.cdpr_content_tv)

        @JvmStatic
        fun provideSixthValue(dialog: PaymentRewardsDialog): TextView? = dialog.findViewById(ViewIds.cdpr_title_tv)
    }
}
