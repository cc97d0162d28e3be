/*
 * Renders one bill summary card for three credit products (an OK Card, a CL account and an
 * installment loan) on a FrameLayout that inflates a shared layout. Each bind method stores its
 * data in a public field, then sets the title, formatted amount, arrow icon and detail text. It
 * then picks one of three view states: amount due, next cycle or recently cleared, or nothing due.
 * In the amount-due state, a ladder of account status and day checks chooses the due-date text
 * from the span builders and one of three style setters. Branches set visibility explicitly, since
 * the same card can be bound again with other data.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.ColorRes2 as BaseColors
import com.alibaba.android.arouter.launcher.ARouter
import app.callback.MultiActionClickListener
import app.credit.OcCommonBillCardClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import com.blankj.utilcode.util.SpanUtils
import app.resources7.ColorIds as CreditColors
import app.resources7.DrawableIds as CreditDrawables
import creditres.CreditIds
import app.resources7.LayoutIds as CreditLayouts
import app.resources7.ResourceIds as CreditStrings
import timeutils.DrawableUtils as DateDiffUtils
import app.util.CommonUtils as FormatUtils
import viewutil.ViewUtils

/**
 * The only constructor takes a non-null AttributeSet, so the card is built from an XML layout or
 * with attributes passed in by code. The init block then inflates the card's own layout into this
 * FrameLayout.
 */
class OcCommonBillCard(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Lookups are lazy, so they run on first access, after init has inflated the layout.
     * billDetailTextView and billTitleTextView are nullable and every use goes through ?., so
     * binding still works when the layout lacks those ids and findViewById returns null.
     */
    private val billDetailTextView: TextView? by lazy { findViewById<TextView>(CreditIds.tv_bill_detail) }
    private val clExtendLabelTextView: TextView by lazy { findViewById<TextView>(CreditIds.tv_cl_extend_label) }
    private val labelDividerTextView: TextView by lazy { findViewById<TextView>(CreditIds.tv_label_divider) }
    private val repayTextView: TextView by lazy { findViewById<TextView>(CreditIds.tv_repay) }

    private val paidOffTextView: TextView by lazy { findViewById<TextView>(CreditIds.tv_paidOff) }
    private val viewTextView: TextView by lazy { findViewById<TextView>(CreditIds.tv_view) }
    private val totalLabelSadView: SingleAdView by lazy { findViewById<SingleAdView>(CreditIds.sad_total_label) }
    private val billAmountTextView: TextView by lazy { findViewById<TextView>(CreditIds.tv_bill_amount) }
    private val repaymentDateTextView: TextView by lazy { findViewById<TextView>(CreditIds.tv_repayment_date) }
    private val billTitleTextView: TextView? by lazy { findViewById<TextView>(CreditIds.tv_bill_title) }

    /**
     * Each field holds the last value passed to its bind method, including null.
     * navigateByBillStatus reads okCardData when a tap fires, not when the listener is set.
     */
    var okCardData: OkCardMainPageRspData? = null
    var clMainData: CLMainData? = null
    var installmentLoanData: InstallmentLoanMainPageData? = null

    init {
        // Inflating with this as the root attaches the layout's views as children of the card,
        // where the lazy lookups above find them.
        View.inflate(context, CreditLayouts.cs_oc_comnon_bill_card, this)
    }

    /**
     * Fills the card from OK Card data. A null data counts as zero for every amount, so it ends in
     * the nothing-due state with only the view button shown.
     */
    fun bindOkCardData(data: OkCardMainPageRspData?) {
        billTitleTextView?.text = context.getString(CreditStrings.cs_total_outstanding)
        okCardData = data
        billAmountTextView.text = FormatUtils.formatAmount(data?.billOutstandingAmount ?: 0,true)
        // The arrow shows for any non-zero amount, negative ones too, while the branch below needs
        // a positive amount. For example, -5 gets the arrow but falls through to the next-cycle
        // check.
        billAmountTextView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (data != null && data.billOutstandingAmount != 0L) CreditDrawables.cs_cl_cornor_right_green_arrow else 0, 0
        )
        // The outstanding amount wins over the next cycle. 300 due with 100 next cycle takes the
        // amount-due branch, 0 due with 100 next cycle takes the next-cycle branch, and 0 with 0
        // hides the date line.
        if ((data?.billOutstandingAmount ?: 0) > 0L
            || (data?.nextCycleInstallmentAmount ?: 0) > 0L
        ) {
            if ((data?.billOutstandingAmount ?: 0) > 0L) {
                paidOffTextView.visibility = GONE
                viewTextView.visibility = GONE
                repayTextView.visibility = VISIBLE
                repaymentDateTextView.visibility = VISIBLE
                totalLabelSadView.visibility = VISIBLE
                // The ad slot id comes from a string resource; the CL and installment cards read a
                // different slot resource.
                totalLabelSadView.setSlotId(resources.getString(CreditStrings.oc_bill_label_slot_id))
                // diff is computed before the status check but only the day branches read it. A
                // missing stamp is passed as 0.
                val diff = DateDiffUtils.daysUntil(data?.repaymentDateStamp ?: 0L)
                // Order matters. Account status 1 wins over any date check, and "today" is tested
                // before the day difference. diff in 2..3 catches only the near days, so a
                // past, missing or far date reaches the plain "Due on" text.
                when {
                    data?.accountStatus == 1 -> {
                        val overdueDays = DateDiffUtils.daysOverdue(
                            data?.repaymentDateStamp ?: 0
                        )
                        repaymentDateTextView.text = buildOverdueContent(overdueDays)
                        setRepaymentDateOverdueStyle()
                    }
                    DateUtils.isToday(data?.repaymentDateStamp ?: 0L) -> {
                        setRepaymentDateOverdueStyle()
                        repaymentDateTextView.text = dueTodayContent
                    }
                    diff == 1 -> {
                        repaymentDateTextView.text = dueInTomorrowContent
                        setRepaymentDateDueSoonStyle()
                    }
                    // For example, diff 3 gives "Auto Repay Occurs on Due Date (3 days)" in the
                    // due-soon style, while diff 4 gets the plain Due on date.
                    diff in 2..3 -> {
                        repaymentDateTextView.text = buildDueInDaysContent(diff)
                        setRepaymentDateDueSoonStyle()
                    }
                    else -> {
                        repaymentDateTextView.text = buildDueOnContent(data?.repaymentDateStamp)
                        setRepaymentDateNormalStyle()
                    }
                }
            } else {
                // Nothing is due now but a next-cycle amount exists. The repay button and ad label
                // hide, and the date line shows that amount in the normal style.
                paidOffTextView.visibility = GONE
                viewTextView.visibility = VISIBLE
                repayTextView.visibility = GONE
                totalLabelSadView.visibility = GONE
                repaymentDateTextView.visibility = VISIBLE
                repaymentDateTextView.text = context.getString(
                    CreditStrings.cs_oc_next_repayment_amount,
                    FormatUtils.formatAmount(data?.nextCycleInstallmentAmount ?: 0, false)
                )
                setRepaymentDateNormalStyle()
                ViewUtils.setClick({
                    navigateByBillStatus()
                }, viewTextView)
            }
        } else {
            // Neither amount is positive, so only the view button stays. The date line is hidden
            // but not cleared, so its earlier text remains in the view.
            paidOffTextView.visibility = GONE
            viewTextView.visibility = VISIBLE
            repayTextView.visibility = GONE
            totalLabelSadView.visibility = GONE
            repaymentDateTextView.visibility = GONE
            ViewUtils.setClick({
                navigateByBillStatus()
            }, viewTextView)
        }
        // These listeners are set on every bind, whatever the branch, and all of them call
        // navigateByBillStatus, which picks the route from okCardData at tap time.
        ViewUtils.setClick({ navigateByBillStatus() }, repayTextView)
        ViewUtils.setClick({
            navigateByBillStatus()
        }, billAmountTextView)
        billDetailTextView?.let { ViewUtils.setClick({ navigateByBillStatus() }, it) }
    }

    /**
     * Routes an OK Card tap by its state. It does nothing before bindOkCardData has stored data or
     * while applyStatus is 0. Account status 5 opens the protocol route with entry point OTHER.
     * Otherwise, a non-positive outstanding amount opens the oc main route, and a positive one
     * opens the repay route for cardNo with a null order number.
     */
    fun navigateByBillStatus() {
        val data = okCardData ?: return
        if (data.applyStatus == 0) {
            return
        }
        if (data.accountStatus == 5) { //进入申请流程
            ScreenHelpers.navigateWithString(
                "/credit_score/oc_protocol_activity",
                "oc_apply_enter_point", "OTHER"
            )
        }else if (data.billOutstandingAmount <= 0L) {
            // 没有待还账单 --> 进入OC首页
            ARouter.getInstance().build(
                "/credit_score/oc_main_activity"
            ).navigation(context)
        } else {
            // 有账单待还款 --> 进入账单还款流程
            if ((data.outstandingBillCount ?: 0) == 0) { // 无逾期账
                // The bill id depends on outstandingBillCount, with null counted as 0. A count of
                // 0 sends billId, a count of 1 sends outstandingBillId, and any other count sends
                // 0. A null id in either field is also sent as 0.
                ARouter.getInstance().build(
                    "/credit_score/oc_repay_activity"
                ).withString("oc_repay_card_no", data.cardNo)
                    .withLong("oc_repay_bill_id", data.billId ?: 0)
                    .withString("oc_repay_order_no", null)
                    .navigation(context)
            } else if ((data.outstandingBillCount ?: 0) == 1) { // 有逾期账，只有一笔
                ARouter.getInstance().build(
                    "/credit_score/oc_repay_activity"
                ).withString("oc_repay_card_no", data.cardNo)
                    .withLong("oc_repay_bill_id", data.outstandingBillId ?: 0)
                    .withString("oc_repay_order_no", null)
                    .navigation(context)
            } else {
                // 多笔账单
                ARouter.getInstance().build(
                    "/credit_score/oc_repay_activity"
                ).withString("oc_repay_card_no", data.cardNo)
                    .withLong("oc_repay_bill_id", 0)
                    .withString("oc_repay_order_no", null)
                    .navigation(context)
            }
        }
    }

    /**
     * Fills the card from CL data. The big amount is the current bill's outstanding amount, while
     * the detail line reports the whole creditCard total. The due date and account status also
     * come from creditCard.
     */
    fun bindClMainData(data: CLMainData?) {
        billTitleTextView?.text = context.getString(CreditStrings.cs_single_repay_current_outstanding)
        clMainData = data
        val creditCard = data?.creditCard
        billAmountTextView.text = FormatUtils.formatAmount(
            data?.currentVelleLixBill?.outstandingAmount ?: 0,
            true
        )
        // The arrow hides when there is no current bill or its amount is exactly 0.
        billAmountTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (data?.currentVelleLixBill == null || data?.currentVelleLixBill?.outstandingAmount == 0L) 0 else CreditDrawables.cs_cl_cornor_right_green_arrow,
            0
        )
        // The detail line shows only when the card total exceeds the current bill: 500 against 200
        // shows it, and 200 against 200 hides it. Its text is set either way.
        billDetailTextView?.let { ViewUtils.setVisible(it, (data?.creditCard?.allOutstandingAmount ?: 0) > (data?.currentVelleLixBill?.outstandingAmount ?: 0)) }
        billDetailTextView?.text = context.getString(
            CreditStrings.cs_oc_total_outstanding,
            FormatUtils.formatAmount(
                data?.creditCard?.allOutstandingAmount ?: 0,
                false
            )
        )
        // The repay button background is set on each CL bind, whatever the branch picked below.
        repayTextView.setBackgroundResource(CreditDrawables.cs_corner_16_bg_00a49a)

        // Branch order matters. A positive amount marked currentCleared is caught first, then an
        // amount of exactly 0 (a missing bill counts as 0). Everything else, including a negative
        // amount, reaches the amount-due branch.
        when {
            (data?.currentVelleLixBill?.outstandingAmount ?: 0) > 0 && data?.currentVelleLixBill?.currentCleared == true -> {
                // 状态：最近一笔账单还清
                totalLabelSadView.visibility = GONE
                // The big amount is forced to 0 while the date line shows the bill's outstanding
                // amount as the next repayment. For a cleared bill of 200, the card reads 0 with
                // 200 below.
                billAmountTextView.text = FormatUtils.formatAmount(0L,true)
                paidOffTextView.visibility = GONE
                viewTextView.visibility = VISIBLE
                repayTextView.visibility = GONE
                labelDividerTextView.visibility = GONE
                clExtendLabelTextView.visibility = GONE
                repaymentDateTextView.visibility = VISIBLE
                repaymentDateTextView.text = context.getString(
                    CreditStrings.cs_oc_next_repayment_amount,
                    FormatUtils.formatAmount(
                        data.currentVelleLixBill?.outstandingAmount ?: 0,
                        true
                    )
                )
                setRepaymentDateNormalStyle()
                // The view button gets listener code 7, the same code the detail line gets at the
                // end of this method.
                ViewUtils.setClick({
                    OcCommonBillCardClickListener(this, 7).onClick(it)
                }, viewTextView)
            }

            (data?.currentVelleLixBill?.outstandingAmount ?: 0) == 0L -> {
                // 状态：账单全部还清
                totalLabelSadView.visibility = GONE
                // For a fully repaid account, only the view button remains and the date line is
                // hidden, like the OK Card's nothing-due state.
                paidOffTextView.visibility = GONE
                viewTextView.visibility = VISIBLE
                repayTextView.visibility = GONE
                labelDividerTextView.visibility = GONE
                clExtendLabelTextView.visibility = GONE
                repaymentDateTextView.visibility = GONE
                ViewUtils.setClick({
                    OcCommonBillCardClickListener(this, 7).onClick(it)
                }, viewTextView)
            }

            else -> {
                //默认情况
                paidOffTextView.visibility = GONE
                // In the amount-due state, the repay button, date line and ad label show. The
                // extension label and its divider show only when extensionTag is 1.
                viewTextView.visibility = GONE
                repayTextView.visibility = VISIBLE
                repaymentDateTextView.visibility = VISIBLE
                totalLabelSadView.visibility = VISIBLE
                totalLabelSadView.setSlotId(resources.getString(CreditStrings.cl_bill_label_slot_id))
                // 展期标签
                val isExtend =
                    data?.currentVelleLixBill?.extensionTag == 1
                if (isExtend) {
                    labelDividerTextView.visibility = VISIBLE
                    clExtendLabelTextView.visibility = VISIBLE
                } else {
                    labelDividerTextView.visibility = GONE
                    clExtendLabelTextView.visibility = GONE
                }
                val diff = DateDiffUtils.daysUntil(
                    creditCard?.repaymentDateStamp ?: 0
                )
                // Same precedence as the OK Card: status 1 first, then today, tomorrow, up to 3
                // days, then a plain date. Status comes from creditCard, while the amount comes
                // from currentVelleLixBill.
                when {
                    data?.creditCard?.accountStatus == 1 -> {
                        val overdueDays = DateDiffUtils.daysOverdue(
                            creditCard?.repaymentDateStamp ?: 0
                        )
                        repaymentDateTextView.text = buildOverdueContent(overdueDays)
                        setRepaymentDateOverdueStyle()
                    }
                    DateUtils.isToday(creditCard?.repaymentDateStamp ?: 0L) -> {
                        setRepaymentDateOverdueStyle()
                        repaymentDateTextView.text = dueTodayContent
                    }
                    diff == 1 -> {
                        repaymentDateTextView.text = dueInTomorrowContent
                        setRepaymentDateDueSoonStyle()
                    }
                    diff in 2..3 -> {
                        repaymentDateTextView.text = buildDueInDaysContent(diff)
                        setRepaymentDateDueSoonStyle()
                    }
                    else -> {
                        repaymentDateTextView.text = buildDueOnContent(creditCard?.repaymentDateStamp)
                        setRepaymentDateNormalStyle()
                    }
                }
            }
        }

        // CL click codes: 8 for a tap on the card not taken by a child with its own listener, 9
        // for repay, and 7 for the view button and detail line. The amount gets
        // MultiActionClickListener 15 with the bound data.
        ViewUtils.setClick({
            OcCommonBillCardClickListener(this, 8).onClick(it)
        }, this)
        ViewUtils.setClick({
            OcCommonBillCardClickListener(this, 9).onClick(it)
        }, repayTextView)
        ViewUtils.setClick({
            MultiActionClickListener(15, data, this).onClick(it)
        }, billAmountTextView)
        billDetailTextView?.let { ViewUtils.setClick({ OcCommonBillCardClickListener(this, 7).onClick(it) }, it) }
    }


    /**
     * Fills the card from installment loan data, with the same three states as the CL card. The
     * amount, cleared flag, extension tag and due date come from
     * currentRepaymentDetail.cashRepaymentInfo. The detail total and account status come from
     * installmentLoanCardInfo.
     */
    fun bindInstallmentLoanData(data: InstallmentLoanMainPageData?) {
        billTitleTextView?.text = context.getString(CreditStrings.cs_installment_current_outstanding)
        installmentLoanData = data
        billAmountTextView.text = FormatUtils.formatAmount(
            data?.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount ?: 0L,
            true
        )
        billAmountTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (data?.currentRepaymentDetail == null || data?.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount == 0L) 0 else CreditDrawables.cs_cl_cornor_right_green_arrow,
            0
        )
        // Shown only when the loan total is above the current amount, for example 1200 against
        // 400. It is hidden when they are equal.
        billDetailTextView?.let { ViewUtils.setVisible(it, (data?.installmentLoanCardInfo?.outStandingAmount ?: 0) > (data?.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount ?: 0)) }
        billDetailTextView?.text = context.getString(
            CreditStrings.cs_oc_total_outstanding,
            FormatUtils.formatAmount(
                data?.installmentLoanCardInfo?.outStandingAmount ?: 0,
                false
            )
        )
        repayTextView.setBackgroundResource(CreditDrawables.cs_corner_16_bg_00a49a)
        // Same order as the CL branches: a cleared bill with a positive amount first, then exactly
        // 0 (missing repayment info counts as 0), then the rest.
        when {
            (data?.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount
                ?: 0L) > 0L && data?.currentRepaymentDetail?.cashRepaymentInfo?.currentCleared == true -> {
                // 状态：最近一笔账单还清
                totalLabelSadView.visibility = GONE
                billAmountTextView.text = FormatUtils.formatAmount(0L,true)
                paidOffTextView.visibility = GONE
                viewTextView.visibility = VISIBLE
                repayTextView.visibility = GONE
                labelDividerTextView.visibility = GONE
                clExtendLabelTextView.visibility = GONE
                repaymentDateTextView.visibility = VISIBLE
                repaymentDateTextView.text = context.getString(
                    CreditStrings.cs_oc_next_repayment_amount,
                    FormatUtils.formatAmount(
                        data?.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount
                            ?: 0L,
                        true
                    )
                )
                setRepaymentDateNormalStyle()
                ViewUtils.setClick({
                    OcCommonBillCardClickListener(this, 0).onClick(it)
                }, viewTextView)
            }

            (data?.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount ?: 0L) == 0L -> {
                // 状态：账单全部还清
                totalLabelSadView.visibility = GONE
                paidOffTextView.visibility = GONE
                viewTextView.visibility = VISIBLE
                repayTextView.visibility = GONE
                labelDividerTextView.visibility = GONE
                clExtendLabelTextView.visibility = GONE
                repaymentDateTextView.visibility = GONE
                ViewUtils.setClick({
                    OcCommonBillCardClickListener(this, 0).onClick(it)
                }, viewTextView)
            }

            else -> {
                //默认情况
                paidOffTextView.visibility = GONE
                viewTextView.visibility = GONE
                repayTextView.visibility = VISIBLE
                repaymentDateTextView.visibility = VISIBLE
                totalLabelSadView.visibility = VISIBLE
                totalLabelSadView.setSlotId(resources.getString(CreditStrings.cl_bill_label_slot_id))
                // 展期标签
                val isExtend =
                    data?.currentRepaymentDetail?.cashRepaymentInfo?.extensionTag == 1
                if (isExtend) {
                    labelDividerTextView.visibility = VISIBLE
                    clExtendLabelTextView.visibility = VISIBLE
                } else {
                    labelDividerTextView.visibility = GONE
                    clExtendLabelTextView.visibility = GONE
                }
                // The date here is repaymentDate, read for the day difference, the today check,
                // the overdue count and the Due on text.
                val diff = DateDiffUtils.daysUntil(
                    data?.currentRepaymentDetail?.cashRepaymentInfo?.repaymentDate ?: 0L
                )
                when {
                    data?.installmentLoanCardInfo?.accountStatus == 1 -> {
                        val overdueDays = DateDiffUtils.daysOverdue(
                            data?.currentRepaymentDetail?.cashRepaymentInfo?.repaymentDate
                                ?: 0L
                        )
                        repaymentDateTextView.text = buildOverdueContent(overdueDays)
                        setRepaymentDateOverdueStyle()
                    }
                    DateUtils.isToday(
                        data?.currentRepaymentDetail?.cashRepaymentInfo?.repaymentDate
                            ?: 0L
                    ) -> {
                        setRepaymentDateOverdueStyle()
                        repaymentDateTextView.text = dueTodayContent
                    }
                    diff == 1 -> {
                        repaymentDateTextView.text = dueInTomorrowContent
                        setRepaymentDateDueSoonStyle()
                    }
                    diff in 2..3 -> {
                        repaymentDateTextView.text = buildDueInDaysContent(diff)
                        setRepaymentDateDueSoonStyle()
                    }
                    else -> {
                        repaymentDateTextView.text = buildDueOnContent(data?.currentRepaymentDetail?.cashRepaymentInfo?.repaymentDate)
                        setRepaymentDateNormalStyle()
                    }
                }
            }
        }
        // Installment click codes: 4 for the card, 5 for repay, 6 for the detail line, and 0 for
        // the view button. The amount gets MultiActionClickListener 17 with the bound data.
        ViewUtils.setClick({
            OcCommonBillCardClickListener(this, 4).onClick(it)
        }, this)
        ViewUtils.setClick({
            OcCommonBillCardClickListener(this, 5).onClick(it)
        }, repayTextView)
        ViewUtils.setClick({
            MultiActionClickListener(17, data, this).onClick(it)
        }, billAmountTextView)
        billDetailTextView?.let { ViewUtils.setClick({ OcCommonBillCardClickListener(this, 6).onClick(it) }, it) }
    }

    /**
     * This is a getter, so each access builds a new span and reads its colour from the current
     * context.
     */
    private val dueTodayContent: SpannableStringBuilder
        private get() = ScreenHelpers.newSpan("Auto Repay Occurs on Due Date (Today)").setForegroundColor(
            ContextCompat.getColor(
                context, CreditColors.cs_overdue_txt_color
            )
        ).create()

    /**
     * Same as dueTodayContent but in the due-soon colour, the one setRepaymentDateDueSoonStyle
     * also uses.
     */
    private val dueInTomorrowContent: SpannableStringBuilder
        private get() = ScreenHelpers.newSpan(
            "Auto Repay Occurs on Due Date (Tomorrow)"
        ).setForegroundColor(
            ContextCompat.getColor(
                context, CreditColors.cs_overdue_today_txt_color
            )
        ).create()

    //Auto Repay Occurs on Due Date (1 days)
    fun buildDueInDaysContent(dueInDays: Int): SpannableStringBuilder {
        // setForegroundColor in SpanUtils applies to the text just appended, so the whole line
        // takes the due-soon colour, which wins over the TextView colour for these characters. The
        // callers pass only 2 or 3.
        return SpanUtils().append("Auto Repay Occurs on Due Date ($dueInDays days)")
            .setForegroundColor(
                ContextCompat.getColor(
                    context, CreditColors.cs_overdue_today_txt_color
                )
            ).create()
    }

    //2 days overdue. Auto Repay is taking place
    fun buildOverdueContent(overdueDays: Int): SpannableStringBuilder {
        // Only counts above 1 take the plural: 2 gives "2 days overdue", while 1, 0 or a negative
        // count takes "day". Each SpanUtils setter applies to the last append, so both parts get
        // the overdue colour and only the number is bold.
        return if (overdueDays > 1) {
            SpanUtils().append(overdueDays.toString())
                .setForegroundColor(ContextCompat.getColor(context, CreditColors.cs_overdue_txt_color))
                .setBold()
                .append(" days overdue. Auto Repay is taking place")
                .setForegroundColor(ContextCompat.getColor(context, CreditColors.cs_overdue_txt_color))
                .create()!!
        } else {
            SpanUtils().append(overdueDays.toString())
                .setForegroundColor(ContextCompat.getColor(context, CreditColors.cs_overdue_txt_color))
                .setBold()
                .append(" day overdue. Auto Repay is taking place")
                .setForegroundColor(ContextCompat.getColor(context, CreditColors.cs_overdue_txt_color))
                .create()!!
        }
    }

    //Due on: 07 Sep
    fun buildDueOnContent(repaymentDateStamp: Long?): SpannableStringBuilder {
        // A null stamp becomes 0 before formatting. The date goes through FormatUtils.formatDate
        // with the pattern dd MMM and is joined after the label.
        return ScreenHelpers.appendJoined(
            "Due on: ", FormatUtils.formatDate(
                repaymentDateStamp ?: 0, "dd MMM"
            ), SpanUtils()
        ).setForegroundColor(
            ContextCompat.getColor(
                context,
                BaseColors.ppColorTextPrimary
            )
        ).create()
    }

    /**
     * Each due-date branch calls exactly one of these three setters, so a rebind overwrites the
     * colour and background left by the previous state. This one is the overdue style, for account
     * status 1 and a due date of today.
     */
    fun setRepaymentDateOverdueStyle() {
        repaymentDateTextView.setTextColor(
            ContextCompat.getColor(
                context,
                CreditColors.cs_cl_overdue_txt_color
            )
        )
        repaymentDateTextView.setBackgroundResource(CreditDrawables.cs_btn_overdue_state_2)
    }

    /**
     * Due-soon style for tomorrow and for 2 to 3 days, on the state_1 background.
     */
    fun setRepaymentDateDueSoonStyle() {
        repaymentDateTextView.setTextColor(
            ContextCompat.getColor(
                context,
                CreditColors.cs_overdue_today_txt_color
            )
        )
        repaymentDateTextView.setBackgroundResource(CreditDrawables.cs_btn_overdue_state_1)
    }

    /**
     * Normal style for the plain due date and the next-repayment line. Its background drawable
     * comes from the custom_view module's R class.
     */
    fun setRepaymentDateNormalStyle() {
        repaymentDateTextView.setTextColor(
            ContextCompat.getColor(
                context,
                BaseColors.ppColorTextAssist
            )
        )
        repaymentDateTextView.setBackgroundResource(com.galviza.jalrevo.custom_view.R.drawable.cv_shape_rect_corner_4_bg_dark)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
