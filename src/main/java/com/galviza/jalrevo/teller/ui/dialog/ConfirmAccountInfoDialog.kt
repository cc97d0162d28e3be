/*
 * Shows a bottom-sheet confirmation of a customer account before a bill payment and reports which
 * amount the user chose. update fills the labels from the lookup response and stores the amount
 * each pay button will pay in that button's tag. It also switches between a single pay button and
 * a two-button area when a renewal amount exists. onClick reads the tag back, passes it to the
 * Callback with a flag telling whether the renewal button was used, and dismisses. update must run
 * before a pay button is tapped, because onClick casts the tag to Long.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.bean.CheckCustomerIdRsp
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import app.res.StyleRes as AnimRes
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2

class ConfirmAccountInfoDialog(context: Context?) : BaseDialog(context), View.OnClickListener {
    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_confirm_account_info)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(AnimRes.dialog_bottom_in_out)
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        findViewById<ImageView>(IdRes.ivClose).setOnClickListener(this)
        findViewById<TextView>(IdRes.tvPay1_1).setOnClickListener(this)
        findViewById<TextView>(IdRes.tvPay1_2).setOnClickListener(this)
        findViewById<TextView>(IdRes.tvPay2).setOnClickListener(this)
    }

    /**
     * Each pay button reports its tag before dismissing; with no callback set it only dismisses.
     */
    override fun onClick(v: View?) {
        if (null != v && v.id == IdRes.ivClose) {
            dismiss()
        } else if (null != v && v.id == IdRes.tvPay1_1) {
            mCallback?.onClickPay(findViewById<TextView>(IdRes.tvPay1_1).tag as Long, false)
            dismiss()
        } else if (null != v && v.id == IdRes.tvPay1_2) {
            mCallback?.onClickPay(findViewById<TextView>(IdRes.tvPay1_2).tag as Long, false)
            dismiss()
        } else if (null != v && v.id == IdRes.tvPay2) {
            mCallback?.onClickPay(findViewById<TextView>(IdRes.tvPay2).tag as Long, true)
            dismiss()
        }
    }


    /**
     * SpanUtils styles the segment appended last, so only the space and the formatted amount turn
     * orange and bold while the label keeps its default look.
     */
    fun setBtnText(tv: TextView, text: String, amout: Long) {
        tv.text =
            SpanUtils()
                .append(text)
                .append(
                    " "
                            + AmountFormatUtils.formatAmount(amout)
                )
                .setForegroundColor(mContext.resources.getColor(ColorRes.base_color_orange_ffb33c))
                .setBold()
                .create()
    }

    /**
     * isNow is true only for the renewal button tvPay2; both new-bouquet buttons pass false.
     */
    interface Callback {
        fun onClickPay(tag: Long?, isNow: Boolean)
    }

    private var mCallback: Callback? = null

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    fun update(title: String?, amount: Long, data: CheckCustomerIdRsp.DataBean, billerName: String) {
        findViewById<TextView>(IdRes.tv1).text = title
        findViewById<TextView>(IdRes.tv2).text =
            if (TextUtils.isEmpty(data.fullName)) "Unknown" else data.fullName
        findViewById<TextView>(IdRes.tv3).text = AmountFormatUtils.formatAmount(amount)
        findViewById<TextView>(IdRes.tv4).text = billerName
        // Amounts below the minimum are raised to it for both new-bouquet buttons: amount 500 with
        // minAmount 1000 tags both with 1000 and shows the minimum message, while tv3 still shows
        // 500.
        if (amount < data.minAmount) {
            findViewById<TextView>(IdRes.tvPay1_1).tag = data.minAmount
            findViewById<TextView>(IdRes.tvPay1_2).tag = data.minAmount
            findViewById<TextView>(IdRes.tvError).apply {
                visibility = View.VISIBLE
                text = context.getString(
                    StringRes2.qt_msg_you_have_to_pay_minimum_amount,
                    AmountFormatUtils.formatAmount(data.minAmount)
                )
            }
        } else {
            findViewById<TextView>(IdRes.tvPay1_1).tag = amount
            findViewById<TextView>(IdRes.tvPay1_2).tag = amount
            findViewById<TextView>(IdRes.tvError).visibility = View.GONE
        }
        // Labels are built from the tags, so they show the possibly raised amount.
        setBtnText(
            findViewById<TextView>(IdRes.tvPay1_1),
            mContext.getString(StringRes2.qt_pay_new_bouquet_with),
            findViewById<TextView>(IdRes.tvPay1_1).tag as Long
        )
        setBtnText(
            findViewById<TextView>(IdRes.tvPay1_2),
            mContext.getString(StringRes2.qt_pay_new_bouquet_with),
            findViewById<TextView>(IdRes.tvPay1_2).tag as Long
        )


        // A renewal amount of zero or less means there is no renewal option; the tag is set either
        // way.
        val hasNow = data.renewalAmount > 0
        findViewById<TextView>(IdRes.tvPay2).tag = data.renewalAmount
        if (hasNow) {

            // The renewal amount is raised the same way, which can show the message even when the
            // entered amount passed: renewalAmount 800 with minAmount 1000 tags tvPay2 with 1000.
            if (data.renewalAmount < data.minAmount) {
                findViewById<TextView>(IdRes.tvError).apply {
                    visibility = View.VISIBLE
                    text = context.getString(
                        StringRes2.qt_msg_you_have_to_pay_minimum_amount,
                        AmountFormatUtils.formatAmount(data.minAmount)
                    )
                }
                findViewById<TextView>(IdRes.tvPay2).tag = data.minAmount
            }

            // With a renewal option the standalone tvPay1_1 is hidden and the two-button area
            // shown; without one it is the reverse.
            findViewById<TextView>(IdRes.tvPay1_1).visibility = View.GONE
            findViewById<LinearLayout>(IdRes.qdc_two_btn_area).visibility = View.VISIBLE
            setBtnText(
                findViewById<TextView>(IdRes.tvPay2),
                mContext.getString(StringRes2.qt_renew_current_bouquet_pay),
                findViewById<TextView>(IdRes.tvPay2).tag as Long
            )
        } else {
            findViewById<TextView>(IdRes.tvPay1_1).visibility = View.VISIBLE
            findViewById<LinearLayout>(IdRes.qdc_two_btn_area).visibility = View.GONE
        }

        // Clearing first keeps rows from piling up when update is called more than once.
        findViewById<LinearLayout>(IdRes.qdc_cur_items).removeAllViews()
        // Each key/value item becomes one inflated row; a null or empty list hides the section
        // title and its divider.
        if (data.items != null && data.items.size > 0) {
            findViewById<TextView>(IdRes.qdc_title1).visibility = View.VISIBLE
            findViewById<View>(IdRes.qdc_devide_line2).visibility = View.VISIBLE
            for (item in data.items) {
                val curItem =
                    LayoutInflater.from(mContext).inflate(LayoutRes.qt_layout_item_info, null, false)
                curItem.findViewById<TextView>(IdRes.qli_title_tv).text = item.key
                curItem.findViewById<TextView>(IdRes.qli_content_tv).text = item.value
                findViewById<LinearLayout>(IdRes.qdc_cur_items).addView(curItem)
            }
        } else {
            findViewById<TextView>(IdRes.qdc_title1).visibility = View.GONE
            findViewById<View>(IdRes.qdc_devide_line2).visibility = View.GONE
        }
    }

}
