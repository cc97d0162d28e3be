/*
 * Shows a loan repayment summary: loan days, service fee, interest with an optional struck-through
 * original amount, and stamp duty, all inside a layout inflated into this view. inflateView looks
 * up the child views once and keeps them in nullable fields. bindData then fills them from a
 * CLRepaymentPlanData and shows or hides rows. If bindData runs before inflateView, every safe
 * call is skipped and nothing changes.
 */
package com.galviza.jalrevo.credit.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.callback.MultiActionClickListener
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.util.CommonUtils as AmountFormatter
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.blankj.utilcode.util.SizeUtils

/**
 * @param attrs 自定义的属性集
 */
class BorrowCLInfoView @JvmOverloads constructor(
    context  : Context,
    attrs    : AttributeSet? = null,
    defStyle : Int           = defaultValue
) : BaseModel(context, attrs, defStyle) {

    companion object {
        /**
         * A defStyle of 0 means no default style attribute is applied.
         */
        private const val defaultValue = 0
    }

    /**
     * Every view field stays null until inflateView assigns it.
     */
    private var periodLayout: LinearLayout? = null
    private var feeLayout: LinearLayout? = null
    private var interestLayout: LinearLayout? = null
    private var stampDutyLayout: LinearLayout? = null
    private var interestSubLayout: LinearLayout? = null
    private var loanPeriodText: TextView? = null
    private var serviceFeeText: TextView? = null
    private var interestText: TextView? = null
    private var interestTextBefore: TextView? = null
    private var stampDutyTitle: TextView? = null
    private var stampDutyText: TextView? = null

    override fun inflateView(context: Context?): View? {
        val view = inflate(context, LayoutResources.cs_view_borrow_cl_info, this)

        periodLayout = view.findViewById(IdResources.period_layout)
        feeLayout = view.findViewById(IdResources.fee_layout)
        interestLayout = view.findViewById(IdResources.interest_layout)
        interestSubLayout = view.findViewById(IdResources.interest_sub_layout)
        stampDutyLayout = view.findViewById(IdResources.stamp_duty_layout)
        loanPeriodText = view.findViewById(IdResources.loan_period_text)
        serviceFeeText = view.findViewById(IdResources.service_fee_text)
        interestText = view.findViewById(IdResources.interest_text)
        interestTextBefore = view.findViewById(IdResources.interest_text_before)
        stampDutyTitle = view.findViewById(IdResources.tv_stamp_duty_title)
        // context!! throws when inflateView gets a null context. setBounds gives the icon an 11dp
        // square because setCompoundDrawables uses the drawable's bounds exactly as they are set.
        val image = ResourcesCompat.getDrawable(context!!.resources, DrawableResources.cs_cl_info_icon, null)
        image?.setBounds(0, 0, SizeUtils.dp2px(11f), SizeUtils.dp2px(11f))
        stampDutyTitle?.setCompoundDrawables(null, null, image, null)
        stampDutyText = view.findViewById(IdResources.stamp_duty_text)

        return view
    }

    /**
     * With null data, every amount formats 0, the period reads "0 Days", and the fee and
     * stamp-duty rows are hidden. Both interest sums are then null, so the struck-through amount
     * is hidden too.
     */
    fun bindData( data: CLRepaymentPlanData?)  {
            loanPeriodText?.text = "${data?.interestDays ?: 0} Days"
            serviceFeeText?.text = AmountFormatter.formatCurrencyNoDecimals(
                data?.serviceFeeSum ?: 0, true)
            // The fee row is shown only when the sum is positive. A sum of 0 or null hides it.
            feeLayout?.setVisibleOrGone((data?.serviceFeeSum ?: 0) > 0)
            interestText?.text = AmountFormatter.formatCurrencyNoDecimals(
                data?.interestSum ?: 0, true)
            // The original interest is shown only when it differs from the current interest. For
            // example, an origin of 500 against 400 shows 500 struck through beside 400.
            interestTextBefore?.setVisibleOrGone(
                data?.originInterestSum != data?.interestSum
            )
            interestTextBefore?.text = AmountFormatter.formatCurrencyNoDecimals(
                data?.originInterestSum ?: 0, true)
            // This assignment replaces every existing paint flag, so only strike-through and
            // anti-alias remain set.
            interestTextBefore?.paint?.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            stampDutyLayout?.setVisibleOrGone((data?.stampDuty ?: 0) > 0)
            stampDutyText?.text = AmountFormatter.formatCurrencyNoDecimals((data?.stampDuty?:0), true)
            // Left-alignment applies only when all four rows are visible. Nothing here sets the
            // gravity or orientation back, so once applied they stay on later bindData calls.
            if (periodLayout?.visibility == View.VISIBLE &&
                feeLayout?.visibility == View.VISIBLE &&
                interestLayout?.visibility == View.VISIBLE &&
                stampDutyLayout?.visibility == View.VISIBLE) {
                periodLayout?.gravity = Gravity.START
                feeLayout?.gravity = Gravity.START
                interestLayout?.gravity = Gravity.START
                stampDutyLayout?.gravity = Gravity.START
                // When the struck-through amount is also visible, the two interest amounts are
                // stacked vertically.
                if (interestTextBefore?.visibility == View.VISIBLE) {
                    interestSubLayout?.orientation = LinearLayout.VERTICAL
                }
            }

            // A new listener is built on each bindData call. It gets action code 10, this view and
            // the data from that call.
            stampDutyTitle?.let {
                setDebouncedClickListener(
                    MultiActionClickListener(10, this, data),
                    it
                )
            }

    }

}
