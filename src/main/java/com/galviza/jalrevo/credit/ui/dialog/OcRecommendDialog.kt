/*
 * Shows a recommendation dialog with an amount, optional body text and an optional button label,
 * and handles its two taps. The setters only store values. initViews reads those values into the
 * views, so a setter called after that has no effect unless initViews runs again. Confirm passes
 * the tap to the supplied listener or, if there is none, opens the Coupon page. It dismisses in
 * both cases, and close only dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.drawee.AppUtils2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

/**
 * Describe: 推荐弹窗
 */
class OcRecommendDialog(
    context: Context?,
    private val amount : Long?,
    private val clickListener : View.OnClickListener? = null
) : BaseDialog(context, LayoutIds.cs_oc_recommend_dialog){

    private val confirmBt by lazy {
        findViewById<Button>(ViewIds.confirm_bt)
    }

    private val repayDateTv by lazy {
        findViewById<TextView>(ViewIds.repay_date_tv)
    }

    private val amountTv by lazy {
        findViewById<TextView>(ViewIds.amount_tv)
    }

    private val ivClose by lazy {
        findViewById<ImageView>(ViewIds.ivClose)
    }


    private var mPosBtTxt : String ?= null

    private var mContent : SpannableStringBuilder ?= null

    private var mTitle : String ?= null

    fun setPosBtTxt(posBtTxt : String?) {
        mPosBtTxt = posBtTxt
    }

    fun setContent(content : SpannableStringBuilder?) {
        mContent = content
    }

    fun setDialogTitle(title : String?) {
        mTitle = title
    }

    override fun initViews() {
        // TextUtils.isEmpty is true for null and for zero length, so an unset or blank value keeps
        // the layout's own text.
        if (!TextUtils.isEmpty(mContent)){
            repayDateTv?.text = mContent
        }
        if (!TextUtils.isEmpty(mPosBtTxt)){
            confirmBt?.text = mPosBtTxt
        }
        // A null amount shows as 0. The currency symbol is joined directly before the formatted
        // number, with no space.
        amountTv?.text = "${BaseApplication.getCurrencySymbol()}${CommonUtils.formatAmountNoDecimals(amount ?: 0L)}"

        ivClose?.let {
            setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, it)
        }
        confirmBt?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onSecondClick(v) }, it)
        }
    }

    fun onSecondClick(view: View?) {
        // onClick returns Unit, which is non-null, so the run block executes only when no
        // clickListener was passed to the constructor.
        clickListener?.onClick(view) ?: run {
            // 默认跳转优惠券页面
            AppUtils2.goToRnPage(null, "Coupon")
        }
        dismiss()
    }
}
