/*
 * Renders an installment-loan card in one of two modes: a repayment panel when the account has a
 * nonzero outstanding balance and is neither frozen nor disabled, or a borrow panel otherwise.
 * bindData does all the work: it sets the card's visibility from applyStatus, shows one of two
 * ViewStubs, then fills that mode's texts, colors, backgrounds and debounced click listeners.
 * setRepayButton is called from the repayment branch to style the repay button as filled or
 * outlined. Child views are looked up lazily after init inflates the layout, and every access is
 * null-safe, so a view that is not found is skipped.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.ColorIds as ViewColors
import com.blankj.utilcode.util.SpanUtils
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.credit.BorrowClickListener
import app.credit.RepaymentNavigationClickListener
import app.util.prefixCurrency
import app.util.formatAmountNoDecimals
import app.util.formatCurrency
import app.util.CommonUtils.formatDateWithPattern
import app.util.stripTrailingZeros
import app.event.EventPoster as SpanHelper
import app.theme.ColorRes2
import timeutils.DrawableUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

/**
 * The constructor needs a non-null AttributeSet, so code that builds this view directly must pass
 * one, as XML inflation does.
 */
class InstallmentLoanView constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    /**
     * Each lookup runs on first access and lazy keeps that first result, null included; a view
     * inside a stub's layout is only found once that stub has been made visible.
     */
    private val tvLoanTerms: TextView? by lazy { findViewById<TextView>(ViewIds.tv_loan_terms) }
    private val installment_ifJointDebit: TextView? by lazy { findViewById<TextView>(ViewIds.installment_ifJointDebit) }
    private val rtvBorrow: RoundedTextView? by lazy { findViewById<RoundedTextView>(ViewIds.rtv_borrow) }
    private val tvFrozenReason: TextView? by lazy { findViewById<TextView>(ViewIds.tv_frozen_reason) }
    private val tvDailyInterest: TextView? by lazy { findViewById<TextView>(ViewIds.tv_daily_interest) }
    private val tvLoanPeriodDays: TextView? by lazy { findViewById<TextView>(ViewIds.tv_loan_period_days) }
    private val tvLoanPeriod: TextView? by lazy { findViewById<TextView>(ViewIds.tv_loan_period) }
    private val tvLoanPeriodTitle: TextView? by lazy { findViewById<TextView>(ViewIds.tv_loan_period_title) }
    private val tvLoanableAmount: TextView? by lazy { findViewById<TextView>(ViewIds.tv_loanable_amount) }
    private val rtvFrozen: RoundedTextView? by lazy { findViewById<RoundedTextView>(ViewIds.rtv_frozen) }
    private val tvLoanableAmountTitle: TextView? by lazy { findViewById<TextView>(ViewIds.tv_loanable_amount_title) }
    private val layoutContent: ConstraintLayout? by lazy { findViewById<ConstraintLayout>(ViewIds.layout_content) }
    private val rtvRepay: RoundedTextView? by lazy { findViewById<RoundedTextView>(ViewIds.rtv_repay) }
    private val tvRepaymentDate: TextView? by lazy { findViewById<TextView>(ViewIds.tv_repayment_date) }
    private val tvDueDate: TextView? by lazy { findViewById<TextView>(ViewIds.tv_due_date) }
    private val tvDueDateTitle: TextView? by lazy { findViewById<TextView>(ViewIds.tv_due_date_title) }
    private val tvCurrentOutstandingAmount: TextView? by lazy { findViewById<TextView>(ViewIds.tv_current_outstanding_amount) }
    private val tvCurrentOutstandingTitle: TextView? by lazy { findViewById<TextView>(ViewIds.tv_current_outstanding_title) }
    private val viewStubWithOutstanding: ViewStub? by lazy { findViewById<ViewStub>(ViewIds.view_stub_with_outstanding) }
    private val viewStubWithoutOutstanding: ViewStub? by lazy { findViewById<ViewStub>(ViewIds.view_stub_without_outstanding) }

    init {
        // Attaches the layout as children of this FrameLayout, so the lazy lookups below search
        // that inflated tree.
        inflate(context, LayoutIds.cs_cl_installment_loan_layout, this)
    }

    /**
     * Can be called again with new data; each call re-sets the visibility, texts and listeners of
     * the branch it takes.
     */
    fun bindData(mainData: InstallmentLoanMainPageData?, clData: CLMainData?) {
        // The card shows only for non-null data whose applyStatus is not -1, 0 or 2; for example 1
        // shows it and 0 hides it.
        val isVisible = mainData != null
                && mainData.applyStatus != -1
                && mainData.applyStatus != 0
                && mainData.applyStatus != 2
        visibility = if (isVisible) VISIBLE else GONE

        // Null data has already hidden the card, so nothing else is bound.
        if (mainData == null) return

        // Account status 5 is shown as disabled, 4 as frozen
        val accountStatus = mainData.installmentLoanCardInfo?.accountStatus
        val disabledOrForzen = accountStatus == 5
                || accountStatus == 4
        // A missing card or amount counts as zero, which sends binding to the borrow branch.
        val outstandingAmount = mainData.installmentLoanCardInfo?.outStandingAmount ?: 0L
        // The two stubs are set before any other field is read. For a zero amount or a frozen or
        // disabled account only the first is shown. A negative amount on an active account hides
        // both stubs, but the branch below still runs because its test is != 0.
        viewStubWithoutOutstanding?.visibility = if (outstandingAmount == 0L || disabledOrForzen) VISIBLE else GONE
        viewStubWithOutstanding?.visibility = if (outstandingAmount > 0L && !disabledOrForzen) VISIBLE else GONE
        if (outstandingAmount != 0L && !disabledOrForzen) {
            val currentRepaymentDetail = mainData.currentRepaymentDetail
            val currentCleared = currentRepaymentDetail?.currentCleared ?: false
            val unInstallmentUnCleared = currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount ?: 0L
            // Both titles switch together when the current period is cleared but the cash
            // repayment still has an amount above zero. For example, currentCleared true with 5000
            // outstanding gives "Next Due Date".
            tvCurrentOutstandingTitle?.text = if (currentCleared && unInstallmentUnCleared > 0L) "Uncoming Outstanding"
            else context.getString(ResourceIds.cs_current_outstanding)
            tvDueDateTitle?.text = if (currentCleared && unInstallmentUnCleared > 0L) "Next Due Date"
            else context.getString(ResourceIds.cs_due_date_title)
            // Shows the same cash repayment amount that the title test reads; null becomes 0
            // before formatting.
            tvCurrentOutstandingAmount?.text =
                (formatCurrency(currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount ?: 0L,
                    true).stripTrailingZeros())

            // A missing date becomes 0 and is still passed to both the date formatter and the day
            // count.
            val repaymentDate = currentRepaymentDetail?.repaymentDate ?: 0L
            tvDueDate?.text = formatDateWithPattern(repaymentDate, "MMM dd")
            val remainDays = DrawableUtils.getDaysUntilDue(repaymentDate)
            // Account status 1 means the loan is overdue
            if (accountStatus != 1) {
                // More than three days left gives an outlined "repay before due" button and no
                // notice. Three or fewer, zero and negatives included, shows the auto-repay
                // notice; for example, 2 gives "(2 days)". The word "days" is fixed, so 1 also
                // reads "1 days".
                if (remainDays > 3L) {
                    setRepayButton(
                        false, SpannableStringBuilder(
                            context.getString(ResourceIds.cs_cl_repay_before_due)
                        )
                    )
                    tvRepaymentDate?.visibility = GONE
                } else {
                    tvRepaymentDate?.visibility = VISIBLE
                    val spanUtils = SpanUtils()
                        .append("Auto Repay Occurs on Due Date ($remainDays days)")
                        .setForegroundColor(ContextCompat.getColor(context, ColorIds.cs_overdue_today_txt_color))
                        .create()
                    tvRepaymentDate?.text = spanUtils
                    setRepayButton(
                        false, SpannableStringBuilder(
                            context.getString(ResourceIds.cs_pre_repay)
                        )
                    )
                    // The span color and the plain text color are both set to the same value.
                    tvRepaymentDate?.setTextColor(ContextCompat.getColor(context, ColorIds.cs_overdue_today_txt_color))
                    tvRepaymentDate?.setBackgroundResource(DrawableIds.cs_btn_overdue_state_1)
                }
            } else {
                val days = DrawableUtils.getOverdueDays(repaymentDate)
                tvRepaymentDate?.visibility = VISIBLE
                // Only counts above 1 use the plural; for example 3 gives "3 days overdue", while
                // 1 or 0 gives "day overdue".
                val spanBuilder = if (days > 1) {
                    SpanUtils()
                        .append("${days}")
                        .setForegroundColor(ContextCompat.getColor(context, ColorIds.cs_overdue_txt_color))
                        .setBold()
                        .append(" days overdue. Auto Repay is taking place")
                        .setForegroundColor(ContextCompat.getColor(context, ColorIds.cs_overdue_txt_color))
                        .create()
                } else {
                    SpanUtils()
                        .append("${days}")
                        .setForegroundColor(ContextCompat.getColor(context, ColorIds.cs_overdue_txt_color))
                        .setBold()
                        .append(" day overdue. Auto Repay is taking place")
                        .setForegroundColor(ContextCompat.getColor(context, ColorIds.cs_overdue_txt_color))
                        .create()
                }
                tvRepaymentDate?.text = spanBuilder
                // Only the overdue path passes true, which gives the filled repay style.
                setRepayButton(
                    true, SpannableStringBuilder(
                        context.getString(ResourceIds.cs_cl_oc_repay)
                    )
                )
                // Only the background changes here; the text color comes from the span colors
                // above.
                tvRepaymentDate?.setBackgroundResource(DrawableIds.cs_btn_overdue_state_2)
            }
            // The button and the amount text open repayment navigation with the same data; only
            // the integer argument differs, 0 for the button and 1 for the amount.
            rtvRepay?.let {
                setDebouncedClickListener(
                    RepaymentNavigationClickListener(
                        mainData,
                        0
                    ),
                    it
                )
            }
            tvCurrentOutstandingAmount?.let {
                setDebouncedClickListener(
                    RepaymentNavigationClickListener(
                        mainData,
                        1
                    ),
                    it
                )
            }
        } else {
            // A missing balance shows as zero, formatted without decimals and prefixed with the
            // currency.
            val loanType = mainData.installmentLoanCardInfo?.availableBalance
                ?: 0L
            tvLoanableAmount?.text =
                (prefixCurrency(formatAmountNoDecimals(loanType), true))
            val days = mainData.loanConfig?.maxLoanDays
            // A null maxLoanDays leaves the field empty.
            tvLoanPeriod?.text = days?.toString() ?: ""
            // Builds the label span in its own color, passes it with the ratio string and a space
            // separator to ScreenHelpers.appendJoined, and hands the result with a warning color
            // and the view to SpanHelper.setColoredSpanText.
            tvDailyInterest?.let { dailyInterestView ->
                val spanUtils = SpanUtils()
                    .append(context.getString(ResourceIds.cs_daily_interest))
                    .setForegroundColor(ContextCompat.getColor(context, ViewColors.cv_color_906948))
                val ratioSpanUtils = ScreenHelpers.appendJoined(" ", mainData.loanConfig?.loanRatioString, spanUtils)
                SpanHelper.setColoredSpanText(context, ColorRes2.ppColorWarning, ratioSpanUtils, dailyInterestView)
            }
            val term = mainData.loanConfig?.riskLevelResp?.term
            val termSpan = mainData.loanConfig?.riskLevelResp?.termSpan
            val termSpanUnit = mainData.loanConfig?.riskLevelResp?.termSpanUnit
            // Only the unit "D" gives days; any other value, null included, gives " month/term".
            // For example, term 3, span 30 and "D" fill the string with 3 and "30 days/term". A
            // null span is written as "null" by the string template.
            val termSpanUnitValue = if (termSpanUnit == "D") " days/term" else " month/term"
            tvLoanTerms?.text = context.getString(ResourceIds.cs_repay_loan_terms, term, "$termSpan$termSpanUnitValue")
            val ifJointDebit = mainData.ifJointDebit
            // This amount comes from the bill in clData, not from the repayment detail used in the
            // other branch.
            val unInstallmentUnCleared = (clData?.currentVelleLixBill?.outstandingAmount ?: 0L)
            val ppayAccountStatus = clData?.creditCard?.accountStatus
            // True only when ifJointDebit is exactly 0 and the bill still has an amount above
            // zero; a null ifJointDebit never matches.
            val configBorrowAmountExists = ifJointDebit == 0 && unInstallmentUnCleared > 0L
            // The text is always set, but the next two steps decide whether it is seen.
            tvFrozenReason?.text = context.getString(ResourceIds.cs_repayment_late_than_due_date, mainData.accountPrompt)

            // The reason shows only for a frozen or disabled account that also has a non-empty
            // prompt.
            val jointDebitPpayPrompt = disabledOrForzen
                    && !TextUtils.isEmpty(mainData.accountPrompt)

            val isIADSFreezeOrDisabled = (
                    accountStatus == 5 || accountStatus == 4
                    )
            tvFrozenReason?.visibility = if (jointDebitPpayPrompt) VISIBLE else GONE
            // Daily interest shows only for an active account with an empty or null prompt, so any
            // prompt hides it.
            tvDailyInterest?.visibility =
                if (!isIADSFreezeOrDisabled && TextUtils.isEmpty(mainData.accountPrompt)) VISIBLE else GONE
            layoutContent?.setBackgroundResource(
                if (isIADSFreezeOrDisabled) DrawableIds.cs_cl_installment_loan_disabled_bg
                else DrawableIds.cs_cl_installment_loan_bg
            )
            tvLoanTerms?.setBackgroundResource(
                if (isIADSFreezeOrDisabled) DrawableIds.cs_cl_installment_loan_decoration_frozen
                else DrawableIds.cs_cl_installment_loan_decoration
            )
            tvLoanTerms?.setTextColor(
                ContextCompat.getColor(
                    context, if (isIADSFreezeOrDisabled) ColorIds.cs_cl_installment_loan_terms_disabled_text_color
                    else ColorIds.cs_cl_installment_loan_terms_text_color
                )
            )
            // One color is shared by the amount and period texts and their titles, dimmed for a
            // frozen or disabled account.
            val mainColorId = if (isIADSFreezeOrDisabled) ColorIds.cs_installment_loan_main_page_disabled_text_color
            else ColorRes2.ppColorTextPrimary
            tvLoanableAmountTitle?.setTextColor(ContextCompat.getColor(context, mainColorId))
            tvLoanableAmount?.setTextColor(ContextCompat.getColor(context, mainColorId))
            tvLoanPeriodTitle?.setTextColor(ContextCompat.getColor(context, mainColorId))
            tvLoanPeriod?.setTextColor(ContextCompat.getColor(context, mainColorId))
            tvLoanPeriodDays?.setTextColor(ContextCompat.getColor(context, mainColorId))
            // Three conditions grey out the borrow button: frozen or disabled, the joint-debit
            // bill condition, or credit card status 1. They change only its colors; the listener
            // is still attached and gets the first two flags and clData, not this combined value.
            val borrowDisabled = isIADSFreezeOrDisabled || configBorrowAmountExists || ppayAccountStatus == 1
            rtvBorrow?.setRoundedBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (borrowDisabled) ColorIds.cs_installment_loan_main_page_disabled_background_color
                    else ColorIds.cs_installment_loan_main_page_repay_background_color
                )
            )
            rtvBorrow?.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (borrowDisabled) ColorIds.cs_installment_loan_main_page_borrow_disabled_text_color
                    else ColorIds.cs_installment_loan_main_page_borrow_text_color
                )
            )
            // The joint-debit notice covers the two non-freeze conditions, so a frozen account
            // without either of them shows the frozen badge and no notice.
            installment_ifJointDebit?.setVisibleOrGone(configBorrowAmountExists || ppayAccountStatus == 1)
            rtvFrozen?.visibility = if (isIADSFreezeOrDisabled) VISIBLE else GONE
            // Status 4 gets the frozen label and every other value gets the disabled label. The
            // badge is visible only for 4 or 5, so in practice 5 shows disabled.
            rtvFrozen?.text =
                if (accountStatus == 4) context.getString(ResourceIds.cs_frozen)
                else context.getString(ResourceIds.cs_disabled)
            // The listener receives this view along with both data objects.
            rtvBorrow?.let {
                setDebouncedClickListener(
                    BorrowClickListener(
                        isIADSFreezeOrDisabled,
                        configBorrowAmountExists,
                        clData,
                        mainData,
                        this
                    ),
                    it
                )
            }
        }
    }

    /**
     * Sets the text, then three colors. Overdue gives filled text, fill and a border in the fill
     * color. Otherwise the fill is transparent and the text and border share the border color,
     * which gives an outlined look.
     */
    fun setRepayButton(isOverdue: Boolean, builder: SpannableStringBuilder?) {
        rtvRepay?.text = builder
        if (isOverdue) {
            rtvRepay?.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.cs_installment_loan_main_page_repay_text_color
                )
            )
            rtvRepay?.setRoundedBackgroundColor(
                ContextCompat.getColor(
                    context, ColorIds.cs_installment_loan_main_page_repay_background_color
                )
            )

            rtvRepay?.setRoundedBorderColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.cs_installment_loan_main_page_repay_background_color
                )
            )
        } else {
            rtvRepay?.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.cs_installment_loan_main_page_repay_border_color
                )
            )
            rtvRepay?.setRoundedBackgroundColor(
                ContextCompat.getColor(context, ViewColors.transparent)
            )
            rtvRepay?.setRoundedBorderColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.cs_installment_loan_main_page_repay_border_color
                )
            )
        }
    }

    @JvmField
    var onButtonClickListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.onButtonClickListener = listener
    }

    /**
     * Its single callback is for a borrow click.
     */
    interface OnButtonClickListener {
        fun onBorrowClick()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
