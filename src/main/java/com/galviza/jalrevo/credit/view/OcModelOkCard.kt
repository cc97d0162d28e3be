/*
 * Renders a summary card for a credit product from one OkCardMainPageRspData. init inflates the
 * layout and registers six debounced click targets, each given an OkCardClickListener with its own
 * index. Binding runs through the companion's bindCardData, which stores the data, may hide the
 * whole card, resets views to a base state and then picks one of three status branches: spend-now,
 * no outstanding bill, or outstanding bill with due or overdue text. A final step overlays the
 * cs_frozen or cs_disabled badge. applyColorState switches three texts between normal and frozen
 * colours, and both the reset and the overlay call it.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.credit.OkCardClickListener
import app.theme.ColorRes2
import timeutils.DrawableUtils as DateDiff
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import com.blankj.utilcode.util.SpanUtils

/**
 * The AttributeSet is non-null, so this view can only be built by XML inflation or by callers that
 * pass one.
 */
class OcModelOkCard constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Set before any early return in bindCardData, so it holds the latest data even when the card
     * is hidden; the spend-now and installment-label checks read it back.
     */
    var mainPageData: OkCardMainPageRspData? = null

    /**
     * Each lazy lookup runs on first access. That access must come after init inflates
     * cs_layout_ok_card, or findViewById finds nothing.
     */
    private val ivInfo by lazy {
        findViewById<ImageView>(
            com.galviza.jalrevo.custom_view.R.id.iv_info
        )
    }
    private val tvState by lazy {
        findViewById<TextView>(
            com.galviza.jalrevo.custom_view.R.id.tv_state
        )
    }
    private val tvAmount2 by lazy {
        findViewById<TextView>(
            com.galviza.jalrevo.custom_view.R.id.tv_amount_2
        )
    }
    private val tvAction by lazy {
        findViewById<TextView>(
            com.galviza.jalrevo.custom_view.R.id.tv_action
        )
    }
    /**
     * These two ids, with tvAmount1, tvTitle1 and topGroup, come from this module's R; the others
     * come from the custom_view module's R.
     */
    private val mainInstallmentLabelTv by lazy { findViewById<TextView>(R.id.mainInstallmentLabelTv) }
    private val discountTv by lazy { findViewById<TextView>(R.id.discountTv) }

    private val tvTotalCredit by lazy {
        findViewById<TextView>(
            com.galviza.jalrevo.custom_view.R.id.tv_total_credit
        )
    }
    private val tvAmount1 by lazy { findViewById<TextView>(R.id.tv_amount_1) }
    private val tvCardState by lazy {
        findViewById<TextView>(
            com.galviza.jalrevo.custom_view.R.id.tv_card_state
        )
    }

    private val tvTitle1 by lazy { findViewById<TextView>(R.id.tv_title_1) }

    /**
     * Visibility set on this Group is applied to every view it references.
     */
    private val topGroup by lazy { findViewById<Group>(R.id.group) }

    /**
     * Inflation has to run first, because the click registrations below are the first access to
     * several lazy views.
     */
    init {
        inflate(
            context,
            R.layout.cs_layout_ok_card,
            this
        )
        setBackgroundResource(
            com.galviza.jalrevo.custom_view.R.drawable.cv_shape_rect_corner_12_bg_white
        )
        // Indices 0–5 map to the action text, the whole card, the top group, the available amount,
        // the outstanding amount and the info icon, in that order.
        setDebouncedClickListener(
            OkCardClickListener(this, 0), tvAction
        )
        // Index 1 sits on the card itself, so it only receives taps that no child with its own
        // listener consumes.
        setDebouncedClickListener(
            OkCardClickListener(this, 1), this
        )
        setDebouncedClickListener(
            OkCardClickListener(this, 2), topGroup
        )
        setDebouncedClickListener(
            OkCardClickListener(this, 3), tvAmount1
        )
        setDebouncedClickListener(
            OkCardClickListener(this, 4), tvAmount2
        )
        setDebouncedClickListener(
            OkCardClickListener(this, 5), ivInfo
        )
    }

    /**
     * Used when the repayment date is one day away. The span colour matches the text colour that
     * bindCardData gives tvState in that branch.
     */
    private fun getDueInTomorrowContent(): SpannableStringBuilder {
        return ScreenHelpers.newSpan("Auto Repay Occurs on Due Date (Tomorrow)")
            .setForegroundColor(
                ContextCompat.getColor(context, R.color.cs_overdue_today_txt_color))
            .create()
    }

    /**
     * Used when the repayment date is today. The span colour, cs_overdue_txt_color, overrides the
     * cs_cl_overdue_txt_color text colour set on tvState for these characters.
     */
    private fun getDueTodayContent(): SpannableStringBuilder {
        return ScreenHelpers.newSpan("Auto Repay Occurs on Due Date (Today)")
            .setForegroundColor(ContextCompat.getColor(context, R.color.cs_overdue_txt_color))
            .create()
    }

    /** Shows [data] on this card (the companion's bindCardData for this view). */
    fun bindCardData(data: OkCardMainPageRspData) {
        Companion.bindCardData(this, data)
    }

    companion object {
        const val defaultValue = 0
        /**
         * Needs no card instance. It passes the route and the pair oc_apply_enter_point/HOME to
         * ScreenHelpers.navigateWithString.
         */
        fun openOcProtocol() {
            ScreenHelpers.navigateWithString("/credit_score/oc_protocol_activity", "oc_apply_enter_point", "HOME")
        }

        /**
         * The card can be rebound, so every branch below relies on the reset block for defaults
         * rather than on earlier state.
         */
        fun bindCardData(view: OcModelOkCard, data: OkCardMainPageRspData) {
            view.mainPageData = data
            // Type-1 users with apply status -1 or 2 do not see the card
            if (data.userType == 1) {
                if (data.applyStatus == -1) {
                    view.setVisibleOrGone(false)
                    return
                }
                if (data.applyStatus == 2) {
                    view.setVisibleOrGone(false)
                    return
                }
            }
            // Reset block: the view may have been hidden by an earlier bind. The info icon, state,
            // discount and installment label start hidden so only the chosen branch shows them,
            // and applyColorState(true) undoes any earlier frozen colouring.
            view.setVisibleOrGone(true)
            view.topGroup.setVisibleOrGone(true)
            view.ivInfo.setVisibleOrGone(false)
            view.tvState.setVisibleOrGone(false)
            view.discountTv.setVisibleOrGone(false)
            view.mainInstallmentLabelTv.visibility = View.GONE
            view.applyColorState(true)
            // Both amounts are formatted alike and given the bold numeric font. While applyStatus
            // is 0, tvAmount1 is replaced below.
            view.tvAmount1.text = CommonUtils.formatAmount(data.availableBalance, true)
            view.tvAmount2.text = CommonUtils.formatAmount(data.billOutstandingAmount, true)
            CommonUtils.setTypeface(view.tvAmount1, "fonts/JalreVoNum-Bold.ttf")
            CommonUtils.setTypeface(view.tvAmount2, "fonts/JalreVoNum-Bold.ttf")
            view.tvTotalCredit.text = view.context.getString(
                R.string.cs_total_credit_limit_format,
                CommonUtils.formatAmount(data.creditQuota, true)
            )
            if (data.applyStatus != 0) {
                view.tvTotalCredit.setVisibleOrGone(true)
            } else {
                // Limit still being calculated
                view.tvTotalCredit.visibility = View.INVISIBLE
                // tvTotalCredit is made INVISIBLE rather than GONE so it keeps its space and the
                // layout does not shift. The calculating message is set at size 26.
                view.tvAmount1.text = SpanUtils()
                    .append(view.context.getString(R.string.cs_limit_calculating))
                    .setFontSize(26, true)
                    .create()
            }

            // mainPageData equals data at this point. The test therefore reads: applyStatus is
            // neither 1 nor 0 and userType is 2. For example, userType 2 with applyStatus 3 takes
            // the spend-now branch, while applyStatus 1 falls through to the bill checks.
            val pageData = view.mainPageData
            val showSpendNow = pageData?.applyStatus != 1 &&
                pageData?.applyStatus != 0 &&
                pageData?.userType == 2

            if (showSpendNow) {
                view.discountTv.text = view.context.getString(
                    R.string.cs_oc_discount,
                    CommonUtils.formatAmount(9000L, true)
                )
                view.discountTv.setVisibleOrGone(true)
                view.tvState.setVisibleOrGone(true)
                // Clearing the background makes the no-bill text plain, undoing a due-date badge
                // from an earlier bind.
                view.tvState.background = null
                view.tvState.text = view.context.getString(R.string.cs_no_outstanding_bill)
                view.ivInfo.setVisibleOrGone(false)
                view.tvAction.setVisibleOrGone(true)
                view.tvAction.text = view.context.getString(R.string.cs_oc_spend_now)
            } else if (data.billOutstandingAmount <= 0L) {
                view.tvState.setVisibleOrGone(false)
                view.tvState.background = null
                view.tvState.text = view.context.getString(R.string.cs_no_outstanding_bill)
                view.ivInfo.setVisibleOrGone(false)
                view.tvAction.setVisibleOrGone(false)
            } else {
                // Outstanding bill: the action is always shown in this branch.
                view.tvAction.setVisibleOrGone(true)
                // null counts as unavailable. When both flags are true, spreadAvailable wins and
                // picks the installment string.
                if (view.mainPageData?.spreadAvailable != true &&
                    view.mainPageData?.extensionAvailable != true
                ) {
                    view.mainInstallmentLabelTv.visibility = View.GONE
                } else {
                    view.mainInstallmentLabelTv.visibility = View.VISIBLE
                    if (view.mainPageData?.spreadAvailable == true) {
                        view.mainInstallmentLabelTv.text =
                            view.context.getString(R.string.cs_oc_installment_repayment_available)
                    } else {
                        view.mainInstallmentLabelTv.text =
                            view.context.getString(R.string.cs_oc_mini_repayment_available)
                    }
                }
                // accountStatus 1 takes the overdue branch below; every other status shows
                // due-date text.
                if (data.accountStatus != 1) {
                    view.ivInfo.setVisibleOrGone(false)
                    val days = DateDiff.daysUntil(data.repaymentDateStamp)
                    // isToday is checked before days, so a timestamp today takes this branch
                    // whatever daysUntil returns for it.
                    if (DateUtils.isToday(data.repaymentDateStamp)) {
                        view.tvState.setBackgroundResource(R.drawable.cs_btn_overdue_state_2)
                        view.tvState.setTextColor(
                            ContextCompat.getColor(view.context, R.color.cs_cl_overdue_txt_color)
                        )
                        view.tvState.text = view.getDueTodayContent()
                    } else if (days == 1) {
                        view.tvState.setBackgroundResource(R.drawable.cs_btn_overdue_state_1)
                        view.tvState.setTextColor(
                            ContextCompat.getColor(view.context, R.color.cs_overdue_today_txt_color)
                        )
                        view.tvState.text = view.getDueInTomorrowContent()
                    } else if (days in 2..3) {
                        view.tvState.setBackgroundResource(R.drawable.cs_btn_overdue_state_1)
                        view.tvState.setTextColor(
                            ContextCompat.getColor(view.context, R.color.cs_overdue_today_txt_color)
                        )
                        view.tvState.text = SpanUtils()
                            .append("Auto Repay Occurs on Due Date ($days days)")
                            .setForegroundColor(
                                ContextCompat.getColor(view.context, R.color.cs_overdue_today_txt_color)
                            )
                            .create()
                    } else {
                        // Past dates, and dates more than 3 days out, show "Due on: " plus
                        // "dd MMM", e.g. "Due on: 05 Mar".
                        view.tvState.setTextColor(
                            ContextCompat.getColor(view.context, ColorRes2.ppColorTextDisable)
                        )
                        view.tvState.setBackgroundResource(
                            com.galviza.jalrevo.custom_view.R.drawable.cv_shape_rect_corner_8_bg_dark
                        )
                        val repaymentDateStamp = data.repaymentDateStamp
                        val utils = SpanUtils()
                        // The text colour set above only affects characters that no span colour
                        // covers.
                        view.tvState.text = ScreenHelpers.appendJoined(
                            "Due on: ",
                            CommonUtils.formatDate(repaymentDateStamp, "dd MMM"),
                            utils
                        )
                            .setForegroundColor(
                                ContextCompat.getColor(view.context, ColorRes2.ppColorTextPrimary)
                            )
                            .create()
                    }
                    // Shown once, after whichever date case set the text and background.
                    view.tvState.setVisibleOrGone(true)
                } else {
                    // Overdue account
                    view.ivInfo.setVisibleOrGone(false)
                    // A Long compared with 1L picks singular or plural wording: 5 gives "5 days
                    // overdue…", while 1 and 0 both get "day".
                    val overdueDays = DateDiff.daysOverdue(data.repaymentDateStamp)
                    view.tvState.setBackgroundResource(R.drawable.cs_btn_overdue_state_2)
                    view.tvState.setTextColor(
                        ContextCompat.getColor(view.context, R.color.cs_cl_overdue_txt_color)
                    )
                    val builder = if (overdueDays > 1L) {
                        SpanUtils().append(overdueDays.toString())
                            .setForegroundColor(ContextCompat.getColor(view.context, R.color.cs_overdue_txt_color))
                            .setBold().append(" days overdue. Auto Repay is taking place")
                            .setForegroundColor(ContextCompat.getColor(view.context, R.color.cs_overdue_txt_color))
                            .create()
                    } else {
                        SpanUtils().append(overdueDays.toString())
                            .setForegroundColor(ContextCompat.getColor(view.context, R.color.cs_overdue_txt_color))
                            .setBold().append(" day overdue. Auto Repay is taking place")
                            .setForegroundColor(ContextCompat.getColor(view.context, R.color.cs_overdue_txt_color))
                            .create()
                    }
                    view.tvState.text = builder
                    view.tvState.setVisibleOrGone(true)
                }
            }

            // Runs after every status branch, so status 4 or 5 overrides their colours. Status 5
            // also overrides the action: for example, a disabled account with no bill gets its
            // hidden action shown as cs_cl_active_now.
            if (data.accountStatus != 5) {
                if (data.accountStatus != 4) {
                    // Any other status hides the badge and keeps the colours from the reset block.
                    view.tvCardState.setVisibleOrGone(false)
                } else {
                    view.tvCardState.setText(R.string.cs_frozen)
                    view.applyColorState(false)
                    view.tvCardState.setVisibleOrGone(true)
                }
            } else {
                view.tvCardState.setVisibleOrGone(true)
                view.applyColorState(false)
                view.tvCardState.setText(R.string.cs_disabled)
                view.tvAction.setText(R.string.cs_cl_active_now)
                view.tvAction.setVisibleOrGone(true)
            }
        }
    }

    /**
     * Uses cs_color_amount when enabled and cs_color_frozen otherwise. bindCardData enables first
     * and disables only for accountStatus 4 or 5.
     */
    fun applyColorState(isEnable:Boolean){
        tvTitle1.setTextColor(ContextCompat.getColor(context,if (isEnable) R.color.cs_color_amount else R.color.cs_color_frozen))
        tvAmount1.setTextColor(ContextCompat.getColor(context,if (isEnable) R.color.cs_color_amount else R.color.cs_color_frozen))
        tvTotalCredit.setTextColor(ContextCompat.getColor(context,if (isEnable) R.color.cs_color_amount else R.color.cs_color_frozen))
    }

}
