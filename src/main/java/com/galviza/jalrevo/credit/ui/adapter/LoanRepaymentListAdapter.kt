/*
 * Builds the repayment cards on the loan home screen. For each account, pickDetail chooses one
 * detail, and convert sorts that detail's due stamp into overdue, due in 1 to 7 days, or upcoming.
 * That status drives the label, amount colour, sub-line wording and repay-button tint, and a due
 * date of today forces the warning colour. A total-outstanding bar appears only when more is owed
 * than the current amount or bills are outstanding, and never for account types 11, 13 or 6. The
 * three clickable regions each get a ClickDispatcher with its own code: 13, 14 or 15.
 */
package com.galviza.jalrevo.credit.ui.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.credit.bean.rsp.LoanHomeRepaymentAccount
import com.galviza.jalrevo.credit.bean.rsp.LoanHomeRepaymentDetail
import com.galviza.jalrevo.util.TimeUtils
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import app.credit.callback2.ClickDispatcher
import icons.jalrevo.IconResources
import cashier.adapter.IconStyleInitializer
import loanstatus.RepaymentDueStatus
import app.repayment.LoanRepaymentClickListener
import app.theme.ColorRes2 as ColorIds
import timeutils.DrawableUtils
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class LoanRepaymentListAdapter(
    /** Called by a card's repay-now button with the card's account and the detail it shows. */
    val openRepaymentPageListener: (LoanHomeRepaymentAccount, LoanHomeRepaymentDetail) -> Unit,
) : BaseQuickAdapter<LoanHomeRepaymentAccount, BaseViewHolder>(
    LayoutIds.cs_item_loan_repayment_card,
    null
) {

    /**
     * Formats due dates as a short English month and two-digit day, for example "Mar 05", in the
     * device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)

    override fun convert(holder: BaseViewHolder, item: LoanHomeRepaymentAccount) {
        // An account with no usable detail is not bound, so the row is hidden and its clicks are
        // cleared.
        val detail = item.pickDetail()
        if (detail == null) {
            holder.itemView.visibility = View.GONE
            holder.getView<View>(ViewIds.rowAmountClick).setOnClickListener(null)
            holder.getView<View>(ViewIds.tvRepay).setOnClickListener(null)
            holder.getView<View>(ViewIds.rowTotalAmountClick).setOnClickListener(null)
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val ctx = context
        // Read once per bind so the overdue test uses a single instant.
        val nowMs = System.currentTimeMillis()

        val dueMs = detail.repaymentDateStamp
        // Overdue means strictly before now, so a stamp of 09:00 today seen at 10:00 is already
        // overdue, and isToday below then switches its colours to warning.
        val isOverdue = dueMs != null && dueMs < nowMs
        val nearDaysLeft = dueMs?.let { DrawableUtils.daysUntil(it) }
        // Near-due needs daysUntil in 1..7. A value of 0 or above 7, or a missing stamp, falls
        // through to UPCOMING.
        val isNearDue = !isOverdue && nearDaysLeft != null && nearDaysLeft in 1..7

        // Checks run in order, so overdue wins over near-due, and a missing due stamp always ends
        // in UPCOMING.
        val bucket = when {
            isOverdue -> {
                RepaymentDueStatus.OVERDUE
            }

            isNearDue -> {
                RepaymentDueStatus.NEAR_DUE_WITHIN_7_DAYS
            }

            else -> {
                RepaymentDueStatus.UPCOMING
            }
        }

        val textPrimary = ContextCompat.getColor(ctx, ColorIds.ppColorTextPrimary)
        val textMuted = ContextCompat.getColor(ctx, ColorIds.ppColorTextAssist)
        val ppError = ContextCompat.getColor(ctx, ColorIds.ppColorError)
        val ppWarning = ContextCompat.getColor(ctx, ColorIds.ppColorWarning)
        val ppFlexiPrimary = ContextCompat.getColor(ctx, ColorIds.ppColorFlexiCashPrimary)

        // A missing stamp is passed as 0L rather than null.
        val isToday = TimeUtils.isToday(dueMs ?: 0L)

        // A null or blank productTitle shows the default product name string.
        holder.setText(
            ViewIds.tvProductName,
            item.productTitle?.takeIf { it.isNotBlank() }
                ?: ctx.getString(StringIds.cs_loan_repayment_card_default_product_name)
        )

        val ivProductIcon = holder.getView<AppCompatImageView>(ViewIds.ivProductIcon)
        // Without an icon URL, a vector loan icon tinted ppFlexiPrimary is shown instead of a
        // remote image.
        if (TextUtils.isEmpty(item.productIcon)) {
            val drawable = IconicsDrawable(ctx, IconResources.pay_LoanFill)
            drawable.apply(IconStyleInitializer(ppFlexiPrimary, 3))
            ivProductIcon.setImageDrawable(drawable)
        } else {
            CommonUtils.loadRemoteImage(ivProductIcon, item.productIcon)
        }

        val primaryLabelRes = when (bucket) {
            RepaymentDueStatus.UPCOMING -> StringIds.cs_loan_repayment_card_upcoming_repayment
            RepaymentDueStatus.NEAR_DUE_WITHIN_7_DAYS -> StringIds.cs_loan_repayment_card_upcoming_amount
            RepaymentDueStatus.OVERDUE -> StringIds.cs_loan_repayment_card_overdue_amount
        }

        // 如果 title 为空，按还款状态显示默认文案
        val primaryLabelText = if (TextUtils.isEmpty(item.title)) {
            ctx.getString(primaryLabelRes)
        } else {
            item.title
        }
        
        holder.setText(ViewIds.tvPrimaryAmountLabel, primaryLabelText)

        // Prefers the next cycle's installment, then the current outstanding amount, then 0. For
        // example, next null and current 5000 shows 5000.
        val amountOwed =
            detail.nextCycleInstallmentAmount ?: detail.currentOutstandingAmount ?: 0L
        val amountText = CommonUtils.formatCurrency(amountOwed, true)

        holder.setText(ViewIds.tvMainAmount, amountText)

        val highlight = when (bucket) {
            RepaymentDueStatus.OVERDUE -> ppError
            RepaymentDueStatus.NEAR_DUE_WITHIN_7_DAYS -> ppWarning
            RepaymentDueStatus.UPCOMING -> textPrimary
        }

        // A due date of today overrides the status colour with warning, even for an overdue card.
        val effectiveHighlight = if (isToday) ppWarning else highlight

        holder.getView<TextView>(ViewIds.tvMainAmount).setTextColor(effectiveHighlight)
        ImageViewCompat.setImageTintList(
            holder.getView<ImageView>(ViewIds.ivAmountChevron),
            ColorStateList.valueOf(effectiveHighlight)
        )

        // These three vals are assigned exactly once in each branch of the exhaustive when below.
        val subText: String?
        val showSub: Boolean
        val subColor: Int

        when (bucket) {
            RepaymentDueStatus.OVERDUE -> {
                // The date reads "Today" when the stamp falls today; otherwise it uses the "MMM
                // dd" format.
                val dueDateStr = dueMs?.let { if (isToday) "Today" else dateFormat.format(Date(it)) }
                // The penalty is shown only when unpaidPenalty is above 0, so null or 0 takes the
                // date-only wording.
                val penaltyAmt =
                    detail.unpaidPenalty?.takeIf { it > 0 }
                        ?.let { CommonUtils.formatCurrency(it, true) }
                // The day count is made positive. For example, daysUntil of -3 gives 3 and uses
                // subtitle_1, -1 gives 1 and uses subtitle_2, and 0 uses subtitle_3.
                val overdueAbs = abs(dueMs?.let { DrawableUtils.daysUntil(it) } ?: 0)

                subText = when {
                    dueDateStr != null && penaltyAmt != null -> {
                        if (overdueAbs > 1) {
                            ctx.getString(
                                StringIds.cs_loan_repayment_card_overdue_subtitle_1,
                                dueDateStr, penaltyAmt, overdueAbs
                            )
                        } else if (overdueAbs == 1) {
                            ctx.getString(
                                StringIds.cs_loan_repayment_card_overdue_subtitle_2,
                                dueDateStr, penaltyAmt, overdueAbs
                            )
                        } else {
                            // 逾期 0 天时使用不带天数的文案
                            ctx.getString(
                                StringIds.cs_loan_repayment_card_overdue_subtitle_3,
                                dueDateStr, penaltyAmt
                            )
                        }
                    }

                    dueDateStr != null -> {
                        // 无罚息
                        ctx.getString(
                            StringIds.cs_loan_repayment_card_overdue_date_subtitle,
                            dueDateStr
                        )
                    }

                    else -> {
                        null
                    }
                }
                showSub = !subText.isNullOrBlank()
                // The sub-line is warning-coloured when due today and error-coloured otherwise.
                subColor = if (isToday) ppWarning else ppError
            }

            RepaymentDueStatus.NEAR_DUE_WITHIN_7_DAYS -> {
                val days = dueMs?.let { DrawableUtils.daysUntil(it) } ?: 0
                // Only the due-today case gets the literal "Due today"; every other case formats
                // the near-due fallback with the day count.
                subText = if (TimeUtils.isToday(dueMs ?: 0L)) {
                    "Due today"
                } else {
                    ctx.getString(StringIds.cs_loan_repayment_card_near_due_fallback, days)
                }
                // The near-due sub-line is always shown, because both wordings are non-empty.
                showSub = true
                subColor = ppWarning
            }

            RepaymentDueStatus.UPCOMING -> {
                val dueDate = dueMs?.let { if (isToday) "Today" else dateFormat.format(Date(it)) }
                val daysLeft = dueMs?.let { DrawableUtils.daysUntil(it) }

                // A sub-line is built only when both the formatted date and the day count exist;
                // otherwise the line is hidden.
                subText = if (dueDate != null && daysLeft != null) {
                    ctx.getString(StringIds.cs_loan_repayment_card_due_subtitle, dueDate, daysLeft)
                } else {
                    null
                }
                showSub = !subText.isNullOrBlank()
                subColor = textMuted
            }
        }

        val sub = holder.getView<TextView>(ViewIds.tvSubLine)
        // The text is checked again so a null or blank string never shows an empty visible line.
        if (showSub && !subText.isNullOrBlank()) {
            sub.visibility = View.VISIBLE
            sub.text = subText
            sub.setTextColor(subColor)
        } else {
            sub.visibility = View.GONE
        }

        val repayButton = holder.getView<TextView>(ViewIds.tvRepay)

        val btnBg = when (bucket) {
            RepaymentDueStatus.OVERDUE -> ppError
            RepaymentDueStatus.NEAR_DUE_WITHIN_7_DAYS -> ppWarning
            RepaymentDueStatus.UPCOMING -> ppFlexiPrimary
        }
        // Same today override as the amount colour, so the button and the amount always share the
        // warning tint on the due day.
        val effectiveBtnBg = if (isToday) ppWarning else btnBg

        repayButton.backgroundTintList =
            ColorStateList.valueOf(effectiveBtnBg)

        val totalOutstand = detail.totalOutstandingAmount ?: 0L
        val currOutstand = detail.currentOutstandingAmount ?: 0L
        // For example, total 12000 against current 5000 gives true, while equal totals with an
        // outstandingBillCount of 0 or null give false.
        val hasActiveProducts =
            totalOutstand > currOutstand || (item.outstandingBillCount ?: 0) > 0
        var showTotalBar = hasActiveProducts

        // Account types 11, 13 and 6 never show the total bar, whatever they owe.
        if (item.accountType == 11 || item.accountType == 13 || item.accountType == 6) {
            showTotalBar = false
        }

        val barTotal = holder.getView<View>(ViewIds.barTotalOutstanding)
        val totalVal = detail.totalOutstandingAmount
        // The bar is also hidden when totalOutstandingAmount is null, even if outstanding bills
        // made hasActiveProducts true.
        if (!showTotalBar || totalVal == null) {
            barTotal.visibility = View.GONE
        } else {
            barTotal.visibility = View.VISIBLE
            holder.setText(
                ViewIds.tvTotalOutstandingAmount,
                CommonUtils.formatCurrency(totalVal, true)
            )
            ImageViewCompat.setImageTintList(
                holder.getView<ImageView>(ViewIds.ivTotalChevron),
                ColorStateList.valueOf(textPrimary)
            )
        }

        // Each clickable region gets its own listener instance, built from the same item, adapter
        // and detail in a different argument order.
        val cb_c = LoanRepaymentClickListener(item, this, detail)
        val cb_b = LoanRepaymentClickListener(this, detail, item)
        val cb_a = LoanRepaymentClickListener(this, item, detail)

        // Listeners are set on every bind, replacing those left on a recycled row, including the
        // nulls set for hidden rows.
        holder.getView<View>(ViewIds.rowAmountClick)
            .setOnClickListener(ClickDispatcher(cb_c, 13))
        repayButton.setOnClickListener(
            ClickDispatcher(
                cb_a,
                14
            )
        )
        holder.getView<View>(ViewIds.rowTotalAmountClick)
            .setOnClickListener(ClickDispatcher(cb_b, 15))

    }

    /**
     * Returns null for a null or empty list. Otherwise it prefers the detail whose billId matches
     * outstandingBillId, then the first detail whose currentCleared is not true (null counts as
     * not cleared), then the first detail. For example, [A cleared, B null] with no id gives B.
     */
    private fun LoanHomeRepaymentAccount.pickDetail(): LoanHomeRepaymentDetail? {
        val list = detailList?.takeIf { it.isNotEmpty() } ?: return null

        outstandingBillId?.let { id ->
            list.firstOrNull { it.billId == id }?.let { return it }
        }

        return list.firstOrNull { it.currentCleared != true } ?: list.firstOrNull()
    }

}
