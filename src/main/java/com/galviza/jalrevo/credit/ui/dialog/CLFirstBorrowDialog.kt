/*
 * Shows a dialog after a first borrow. It gives the repayment day and month, and a styled note
 * about the loan amount increase available after an on-time first repayment. initViews fills both
 * texts from the constructor values. It also wires a close button and a button that opens the
 * repayment help page by path.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import timeutils.DrawableUtils as DayFormatter
import app.theme.ColorRes2 as ThemeColors
import app.view.setDebouncedClickListener

class CLFirstBorrowDialog(
    context: Context,
    private val repaymentDate: Long?,
    private val mIncreaseAmt: Long?
) : BaseDialog(context, LayoutIds.cs_cl_first_borrow_dialog) {

    private val repayment_date_tv: TextView? by lazy { findViewById<TextView>(ViewIds.repayment_date_tv) }
    private val increase_tips_tv: TextView? by lazy { findViewById<TextView>(ViewIds.increase_tips_tv) }
    private val how_to_repay_bt: Button? by lazy { findViewById<Button>(ViewIds.how_to_repay_bt) }
    private val ivClose: ImageView? by lazy { findViewById<ImageView>(ViewIds.ivClose) }
    private var mContent: StringBuilder? = null
    override fun initViews() {
        repayment_date_tv?.let {
            // A null date falls back to 0L. The "dd" pattern gives a two-digit day such as "05",
            // which toInt turns into 5 for DayFormatter. The label then becomes that result
            // followed by the short month from "MMM".
            val month = CommonUtils.formatDateWithPattern(repaymentDate ?: 0L, "dd")
            val monthString = DayFormatter.formatDay(month.toInt())
            it.text =
                "$monthString ${CommonUtils.formatDateWithPattern(repaymentDate ?: 0L, "MMM")}"
        }
        increase_tips_tv?.let {
            // A null increase amount shows as 0. The chain joins the sentence, the formatted
            // amount and " (up to)", with the color and bold calls placed between the appends.
            val spannable = ScreenHelpers.newSpan("For the first on-time repayment，you can get loan amount increase")
                ?.setForegroundColor(ContextCompat.getColor(mContext, ThemeColors.ppColorTextNormal))
                ?.append(" ${
                    CommonUtils.formatCurrency(
                        mIncreaseAmt ?: 0L, true
                    )
                }")
                ?.setBold()
                ?.setForegroundColor(ContextCompat.getColor(mContext, ColorIds.cs_cl_main_color))
                ?.append(" (up to)")
                ?.create()
            it.text = spannable
        }

        ivClose?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener { dismiss() }, closeView)
        }
        how_to_repay_bt?.let { repayButton ->
            setDebouncedClickListener(View.OnClickListener {
                AppCommonUtils.openUrl("/h5/help/how-to-repay")
            }, repayButton)
        }
    }

    fun setContent(content: StringBuilder?) {
        this.mContent = content
    }
}
