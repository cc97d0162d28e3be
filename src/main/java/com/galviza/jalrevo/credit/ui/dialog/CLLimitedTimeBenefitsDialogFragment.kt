/*
 * Shows a repayment reminder dialog in one of three layouts, picked by the integer type stored in
 * its arguments. createDialog reads that type and casts the parcelable payload to the matching
 * bean class. It copies the payload's outstanding accounts and fills the title, amount, due-date
 * line, calendar icon and coupon row. It also works out the whole-day gap between the repayment
 * date and today, which picks the calendar icon and its visibility. buildDueDateText repeats the
 * same day count to choose the wording and colors of the due-date line. The repay and close
 * buttons only dismiss the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog

import com.galviza.jalrevo.credit.bean.OutstandingAccount
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StringResIds
import app.dialog3.SafeDialog
import app.util.CommonUtils
import app.util.TextHighlightUtils
import app.betting.callbacks.ActionClickableSpan
import spans.EventPoster as TextHelper
import app.theme.ColorRes2 as ColorRes
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import java.util.Calendar
import java.util.Date
import kotlin.math.round

/**
 * 限时福利弹窗
 */
class CLLimitedTimeBenefitsDialogFragment : BaseDialogFragment() {

    /**
     * Outstanding accounts copied from the payload during createDialog, whatever the type. It
     * stays null until the dialog has been created, and also when the payload carries none.
     */
    var outstandingAccounts: List<OutstandingAccount>? = null


    companion object {
        /**
         * Stores the type and payload under the keys createDialog reads. The payload class must
         * match the type: CashMarketingNotifyOnlyAData for NOTIFY_ONLY_A,
         * CashMarketingNotifyOnlyBData for NOTIFY_ONLY_B, and CashMarketingRepayCouponData for any
         * other value.
         */
        fun newInstance(type: Int, data: Parcelable?) = CLLimitedTimeBenefitsDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_type", type)
                putParcelable("extra_data", data)
            }
        }
    }

    /**
     * Inflates the layout into the given dialog, sets its size and placement, fills the views for
     * the chosen type, wires the buttons and returns that same dialog.
     */
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view =
            ScreenHelpers.inflateContentView(
                LayoutInflater.from(context),
                LayoutResources.cs_cl_limited_time_benefits_dialog,
                null,
                "inflate(...)",
                baseDialog
            )

        //展示设置
        matchWidth = false
        // Width is the screen width less 48dp; for example a 1080px screen at density 3 gives 1080
        // - 144 = 936px.
        width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
        wrapHeight = false
        gravity = Gravity.CENTER
        marginY = SizeUtils.dp2px(-56f)
        cancelable = true

        //获取控件
        val tvTitle = view.findViewById<TextView>(IdResources.tvTitle)
        val tvAmount = view.findViewById<TextView>(IdResources.tvAmount)
        val tvDueDate = view.findViewById<TextView>(IdResources.tvDueDate)
        val tvTips = view.findViewById<TextView>(IdResources.tvTips)
        val tvCouponDiscount = view.findViewById<TextView>(IdResources.tvCouponDiscount)
        val btnRepayNow = view.findViewById<PpButton>(IdResources.clickEvent_limitedTimeBenefits_repayNow_btn)
        val ivClose = view.findViewById<ImageView>(IdResources.clickEvent_limitedTimeBenefits_close_iv)
        val ivCalendar = view.findViewById<ImageView>(IdResources.ivCalendar)
        val layoutTips = view.findViewById<LinearLayout>(IdResources.layoutTips)
        val rlContent = view.findViewById<RelativeLayout>(IdResources.rlContent)
        //初始化数据
        val type = arguments?.getInt("extra_type")
        when (type) {
            Type.NOTIFY_ONLY_A -> {
                tvTitle.text = getString(StringResIds.cs_cl_amount_to_be_repaid)
                val data: QueryLoanDialogPopUpsBean.CashMarketingNotifyOnlyAData? =
                    arguments?.getParcelable("extra_data")
                outstandingAccounts = data?.outstandingAccounts
                // The tips line is filled from a template holding the formatted possible increase.
                // The same formatted amount is passed again as the part to highlight with a
                // clickable span. A missing amount is formatted as 0.
                TextHighlightUtils.richText(
                    tvTips,
                    getString(
                        StringResIds.cs_cl_repay_loan_increase,
                        CommonUtils.stripTrailingZeros(
                            CommonUtils.formatCurrency(
                                data?.mayBeIncreaseAmount ?: 0,
                                true
                            )
                        )
                    ),
                    CommonUtils.stripTrailingZeros(
                        CommonUtils.formatCurrency(data?.mayBeIncreaseAmount ?: 0, true)
                    ),
                    ActionClickableSpan(this, 10)
                )
                //查还款日
                val repaymentDate: Long = data?.repaymentDate ?: 0
                // Both calendars are cut to local midnight, so the difference counts calendar days
                // rather than 24-hour spans: a due time of 23:00 tomorrow, seen at 08:00 today,
                // still gives 1.
                val repaymentDateCalendar: Calendar = Calendar.getInstance()
                repaymentDateCalendar.time = Date(repaymentDate)
                repaymentDateCalendar[Calendar.HOUR_OF_DAY] = 0
                repaymentDateCalendar[Calendar.MINUTE] = 0
                repaymentDateCalendar[Calendar.SECOND] = 0
                repaymentDateCalendar[Calendar.MILLISECOND] = 0
                //查今天的日期
                val nowCalendar = Calendar.getInstance()
                nowCalendar[Calendar.HOUR_OF_DAY] = 0
                nowCalendar[Calendar.MINUTE] = 0
                nowCalendar[Calendar.SECOND] = 0
                nowCalendar[Calendar.MILLISECOND] = 0
                //天数差
                val difference = repaymentDateCalendar.timeInMillis - nowCalendar.timeInMillis
                // round keeps past dates negative and absorbs the hour a daylight-saving change adds
                // or removes. For example, two days past gives -172,800,000 / 86,400,000 = -2.
                val dateDiff = round(difference.toDouble() / (24 * 60 * 60 * 1000)).toLong()

                tvAmount.text = CommonUtils.stripTrailingZeros(
                    CommonUtils.formatCurrency(
                        data?.amountToBeRepaid ?: 0,
                        true
                    )
                )
                val dueDate: Spannable = buildDueDateText(
                    data?.repaymentDate ?: 0, data?.overdueDays, data?.overdueFee
                )
                tvDueDate.text = dueDate
                // The icon is red only when the bill is due today and yellow for future dates.
                // Past dates would also get yellow, but the next line hides the icon for them.
                ivCalendar.setImageResource(
                    if (dateDiff == 0L) DrawableResources.cs_cl_calendar_red_icon else DrawableResources.cs_cl_calendar_yellow_icon
                )
                // The icon is hidden once overdue (dateDiff < 0). A missing repayment date becomes
                // 0, the epoch, so it also counts as overdue and hides the icon.
                setVisibleOrGone(ivCalendar, dateDiff >= 0)
                // The coupon row belongs only to the coupon type, so both notify types hide it.
                setVisibleOrGone(rlContent, false)
            }
            // Same flow as NOTIFY_ONLY_A, except that the tips line is fixed text with no
            // highlighted amount.
            Type.NOTIFY_ONLY_B -> {
                tvTitle.text = getString(StringResIds.cs_cl_amount_to_be_repaid)
                val data: QueryLoanDialogPopUpsBean.CashMarketingNotifyOnlyBData? =
                    arguments?.getParcelable("extra_data")
                outstandingAccounts = data?.outstandingAccounts
                tvTips.text =
                    getString(StringResIds.cs_cl_Pay_now_activate_installment_service)
                //查还款日
                val repaymentDate = data?.repaymentDate ?: 0
                val repaymentDateCalendar = Calendar.getInstance()
                repaymentDateCalendar.time = Date(repaymentDate)
                repaymentDateCalendar[Calendar.HOUR_OF_DAY] = 0
                repaymentDateCalendar[Calendar.MINUTE] = 0
                repaymentDateCalendar[Calendar.SECOND] = 0
                repaymentDateCalendar[Calendar.MILLISECOND] = 0
                //查今天的日期
                val nowCalendar = Calendar.getInstance()
                nowCalendar[Calendar.HOUR_OF_DAY] = 0
                nowCalendar[Calendar.MINUTE] = 0
                nowCalendar[Calendar.SECOND] = 0
                nowCalendar[Calendar.MILLISECOND] = 0
                //天数差
                val difference = repaymentDateCalendar.timeInMillis - nowCalendar.timeInMillis
                val dateDiff = round(difference.toDouble() / (24 * 60 * 60 * 1000)).toLong()

                tvAmount.text = CommonUtils.stripTrailingZeros(
                    CommonUtils.formatCurrency(
                        data?.amountToBeRepaid ?: 0, true
                    )
                )
                val dueDate: Spannable = buildDueDateText(
                    data?.repaymentDate ?: 0, data?.overdueDays, data?.overdueFee
                )
                tvDueDate.text = dueDate
                ivCalendar.setImageResource(
                    if (dateDiff == 0L) DrawableResources.cs_cl_calendar_red_icon else DrawableResources.cs_cl_calendar_yellow_icon
                )
                setVisibleOrGone(ivCalendar, dateDiff >= 0)
                setVisibleOrGone(rlContent, false)
            }
            else -> {
                // The coupon type puts the coupon amount in the title instead of an amount row. It
                // hides the amount and tips and shows the coupon row.
                val data: QueryLoanDialogPopUpsBean.CashMarketingRepayCouponData? =
                    arguments?.getParcelable("extra_data")
                outstandingAccounts = data?.outstandingAccounts
                tvTitle.text = getString(
                    StringResIds.cs_cl_repay_coupon_amount_voucher, CommonUtils.stripTrailingZeros(
                        CommonUtils.formatCurrency(
                            data?.couponDiscountAmount ?: 0, true
                        )
                    )
                )
                //查还款日
                val repaymentDate = data?.repaymentDate ?: 0
                val repaymentDateCalendar = Calendar.getInstance()
                repaymentDateCalendar.time = Date(repaymentDate)
                repaymentDateCalendar[Calendar.HOUR_OF_DAY] = 0
                repaymentDateCalendar[Calendar.MINUTE] = 0
                repaymentDateCalendar[Calendar.SECOND] = 0
                repaymentDateCalendar[Calendar.MILLISECOND] = 0
                //查今天的日期
                val nowCalendar = Calendar.getInstance()
                nowCalendar[Calendar.HOUR_OF_DAY] = 0
                nowCalendar[Calendar.MINUTE] = 0
                nowCalendar[Calendar.SECOND] = 0
                nowCalendar[Calendar.MILLISECOND] = 0
                //天数差
                val difference = repaymentDateCalendar.timeInMillis - nowCalendar.timeInMillis
                val dateDiff = round(difference.toDouble() / (24 * 60 * 60 * 1000)).toLong()

                tvAmount.visibility = View.GONE
                layoutTips.visibility = View.GONE
                (btnRepayNow.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = SizeUtils.dp2px(16f)
                    btnRepayNow.layoutParams = it
                }

                // Unlike the other branches, the nullable date is passed unchanged;
                // buildDueDateText turns null into 0 for its own day count.
                val dueDate: Spannable = buildDueDateText(
                    data?.repaymentDate, data?.overdueDays, data?.overdueFee
                )
                tvDueDate.text = dueDate
                ivCalendar.setImageResource(
                    if (dateDiff == 0L) DrawableResources.cs_cl_calendar_red_icon else DrawableResources.cs_cl_calendar_yellow_icon
                )
                // Shows the formatted coupon discount in the coupon row with a "-" prefix.
                TextHelper.setTextWithPrefix(
                    "-",
                    CommonUtils.stripTrailingZeros(
                        CommonUtils.formatCurrency(
                            data?.couponDiscountAmount ?: 0,
                            true
                        )
                    ),
                    tvCouponDiscount
                )

                setVisibleOrGone(ivCalendar, dateDiff >= 0)
                // Only this branch shows the coupon row.
                setVisibleOrGone(rlContent, true)
            }
        }


        //设置监听
        setDebouncedClickListener({
            // The repay button only closes the dialog; no repayment is started here.
            dismiss()
        }, btnRepayNow)
        setDebouncedClickListener({
            dismiss()
        }, ivClose)

        // The caller receives the same SafeDialog it passed in, now holding the inflated content.
        return baseDialog
    }

    /**
     * Picks one of three due-date texts from the whole-day gap between the repayment date and
     * today, counted as in createDialog: due today, due later, or overdue. It calls
     * requireContext, so it must only run while the fragment is attached.
     */
    fun buildDueDateText(
        repaymentDate: Long?,
        overdueDays: Int?,
        overdueFee: Long?
    ): SpannableStringBuilder {
        //查还款日
        val repaymentTime = repaymentDate ?: 0
        val repaymentDateCalendar = Calendar.getInstance()
        repaymentDateCalendar.time = Date(repaymentTime)
        repaymentDateCalendar[Calendar.HOUR_OF_DAY] = 0
        repaymentDateCalendar[Calendar.MINUTE] = 0
        repaymentDateCalendar[Calendar.SECOND] = 0
        repaymentDateCalendar[Calendar.MILLISECOND] = 0
        //查今天的日期
        val nowCalendar = Calendar.getInstance()
        nowCalendar[Calendar.HOUR_OF_DAY] = 0
        nowCalendar[Calendar.MINUTE] = 0
        nowCalendar[Calendar.SECOND] = 0
        nowCalendar[Calendar.MILLISECOND] = 0
        //天数差
        val difference = repaymentDateCalendar.timeInMillis - nowCalendar.timeInMillis
        val dateDiff = round(difference.toDouble() / (24 * 60 * 60 * 1000)).toLong()

        // Due today: the date in "MMM dd" form with the "(Today)" suffix, all in the error color.
        return if (dateDiff == 0L) {
            //今天
            SpanUtils()
                .append(
                    getString(
                        StringResIds.cs_cl_due_date,
                        CommonUtils.formatDateWithPattern(repaymentDate, "MMM dd"),
                        "(Today)"
                    )
                )
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorError
                    )
                )
                .create()
        } else if (dateDiff > 0) {
            // Due later, in the warning color. The suffix appears only within three days: 1 gives
            // "(In 1 Day)", 3 gives "(In 3 Days)" and 4 gives an empty suffix.
            SpanUtils()
                .append(
                    getString(
                        StringResIds.cs_cl_due_date,
                        CommonUtils.formatDateWithPattern(repaymentDate, "MMM dd"),
                        if (dateDiff <= 3) {
                            "(In $dateDiff ${if (dateDiff > 1) "Days" else "Day"})"
                        } else {
                            ""
                        }
                    )
                )
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorWarning
                    )
                )
                .create()
        } else {
            // Overdue: the count comes from overdueDays, not from dateDiff, and null counts as 0.
            // Labels use the primary text color, while the count and fee use the error color. For
            // example, 2 gives "Overdue 2 days,Overdue fee " followed by the formatted fee, and 0
            // or 1 uses "day".
            ScreenHelpers.newSpan("Overdue ")
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorTextPrimary
                    )
                )
                .append("${overdueDays ?: 0} ")
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorError
                    )
                )
                .append("${if ((overdueDays ?: 0) > 1) "days" else "day"},Overdue fee ")
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorTextPrimary
                    )
                )
                .append(CommonUtils.stripTrailingZeros(CommonUtils.formatCurrency(overdueFee ?: 0, true)))
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorError
                    )
                )
                .create()
        }
    }

    /**
     * Source-only IntDef, so only lint checks the values passed to newInstance. createDialog
     * matches the first two constants and sends everything else, REPAY_COUPON included, to its
     * else branch.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Type.NOTIFY_ONLY_A, Type.NOTIFY_ONLY_B, Type.REPAY_COUPON)
    annotation class Type {
        companion object {
            const val NOTIFY_ONLY_A: Int = 0

            const val NOTIFY_ONLY_B: Int = 1

            const val REPAY_COUPON: Int = 2
        }
    }
}
