/*
 * Summarizes an outstanding bill: a title, a subtitle, and a repay button whose colors depend on
 * how close the deadline is. setOutstandingInfo compares the repayment time with the current clock
 * to decide whether the bill is overdue and how many whole days remain. Overdue uses the overdue
 * color, more than 7 days left uses the normal or primary color, and anything else uses the
 * warning color. A button tap goes to a debounced MultiActionClickListener with action code 14.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.credit.bean.OutstandingContentInfoV2
import com.galviza.jalrevo.credit.databinding.CsClOutstandingSummaryViewBinding
import app.callback.MultiActionClickListener
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import java.util.concurrent.TimeUnit

class LoanOutstandingSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BaseLoanView(context, attrs) {

    /**
     * Bound once in init to the root view of the inflated layout.
     */
    private val binding: CsClOutstandingSummaryViewBinding?

    init {
        val view = View.inflate(context, LayoutIds.cs_cl_outstanding_summary_view, this)
        binding = CsClOutstandingSummaryViewBinding.bind(
            view.findViewById(ViewIds.rootOutstandingSummary)
        )
    }

    fun setOutstandingInfo(info: OutstandingContentInfoV2?) {
        // Null info hides the view and returns before any child view is touched.
        visibility = if (info == null) View.GONE else View.VISIBLE
        info ?: return

        // The repayment time is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds.
        val repaymentDeadline = info.getRepaymentTime()
        val isOverdue = repaymentDeadline != null && repaymentDeadline < System.currentTimeMillis()
        // toDays truncates toward zero, so 7 days 23 hours left gives 7, which is not above 7 and
        // gets the warning color; 8.5 days gives 8 and gets the normal color. Without a deadline,
        // diffDays is 0 and isOverdue is false, which also gives the warning color.
        val diffDays = repaymentDeadline?.let {
            TimeUnit.MILLISECONDS.toDays(it - System.currentTimeMillis()).toInt()
        } ?: 0

        binding?.tvTitle?.apply {
            text = info.title
            visibility = if (TextUtils.isEmpty(info.title)) View.GONE else View.VISIBLE
        }

        binding?.tvSubtitle?.apply {
            // Subtitle precedence: subTitle, then subTitle2, then the formatted amount, with
            // billOutstandingAmount preferred over amount. An amount of zero or less yields null,
            // which hides the subtitle.
            text = when {
                !TextUtils.isEmpty(info.subTitle) -> info.subTitle
                !TextUtils.isEmpty(info.subTitle2) -> info.subTitle2
                else -> {
                    val amount = info.billOutstandingAmount ?: info.amount ?: 0L
                    if (amount > 0) {
                        CommonUtils.formatCurrency(amount, true)
                    } else {
                        null
                    }
                }
            }
            // Reads back the text just assigned, so an empty or null subtitle hides the view.
            visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            setTextColor(
                ContextCompat.getColor(
                    context,
                    when {
                        isOverdue -> ColorIds.cs_cl_overdue_txt_color
                        diffDays > 7 -> ColorRes2.ppColorTextNormal
                        else -> ColorRes2.ppColorWarning
                    }
                )
            )
        }

        binding?.tvRepay?.apply {
            // "Repay" is used only when button is null; an empty string is shown as it is.
            text = info.button ?: "Repay"
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    when {
                        isOverdue -> ColorIds.cs_cl_overdue_txt_color
                        diffDays > 7 -> ColorRes2.ppColorFlexiCashPrimary
                        else -> ColorRes2.ppColorWarning
                    }
                )
            )
            // Action code 14, along with the info and this view, is passed to the shared
            // multi-action handler.
            setDebouncedClickListener(
                MultiActionClickListener(
                    14,
                    info,
                    this
                ),
                this
            )
        }
    }
}
