/*
 * Binds the month header row of the transaction history, showing the month of its creation time
 * and that month's inflow and outflow totals. bindClickListener first runs the base binding, then
 * derives month and year from gmtCreated through a Calendar. It formats each total as a span with
 * a grey label before the amount. transactionDirection decides which totals are shown, and the
 * month label gets a click handler on every bind, dispatched through this holder.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.blankj.utilcode.util.SpanUtils
import java.util.Calendar
import kotlin.math.abs
import app.text.ClickDispatcher
import app.resources.ViewIds
import app.util.CommonUtils

class CashBoxTransactionMonthViewHolder(itemView: View, val monthClickListener: OnMonthClickListener?) : BaseViewHolder<QueryCashBoxTransactionListResp.CashBoxTransaction>(itemView) {
    val monthTextView: TextView = itemView.findViewById(ViewIds.abl_month_tv)
    val moneyInView: TextView = itemView.findViewById(ViewIds.money_in_textViewSummary)
    val moneyOutView: TextView = itemView.findViewById(ViewIds.money_out_textViewSummary)


    override fun bindClickListener(position: Int, model: QueryCashBoxTransactionListResp.CashBoxTransaction?) {
        val transaction = model as QueryCashBoxTransactionListResp.CashBoxTransaction?
        super.bindClickListener(position, transaction)
        transaction?.let {
            // Calendar.getInstance uses the default time zone, so the shown month is the local
            // month of gmtCreated.
            val instance: Calendar = Calendar.getInstance()
            transaction.gmtCreated.let {
                instance.setTimeInMillis(it)
            }
            val month = instance[Calendar.MONTH]
            val year = instance[Calendar.YEAR]
            if (1 + month > 0) {
                // The year is appended only when it differs from the current one; e.g. a header
                // from the prior year reads the month name, a space and the year, while the
                // current year shows the month name alone.
                if (CommonUtils.getYear(System.currentTimeMillis()) == year)
                    monthTextView.text = CommonUtils.getMonthName(month)
                else
                    monthTextView.text = CommonUtils.getMonthName(month) + " " + year
                monthTextView.setOnClickListener(
                    ClickDispatcher(this, 18)
                )
            }
            with(transaction) {
                val inComeAmount = inComeAmount
                val payOutAmount = payOutAmount
                val transactionDirection = transactionDirection
                // Both totals are made visible first because holders are recycled; a row that
                // earlier hid one would otherwise keep it hidden.
                moneyInView.visibility = View.VISIBLE
                moneyOutView.visibility = View.VISIBLE
                // Direction 1 shows only inflow, 2 only outflow, and any other value shows both.
                when (transactionDirection) {
                    1 -> moneyOutView.visibility = View.GONE
                    2 -> moneyInView.visibility = View.GONE
                    else -> {}
                }
                // Any amount below zero shows a dash placeholder instead of a formatted figure;
                // zero is formatted normally.
                moneyInView.setText(
                    ScreenHelpers.newSpan("In  ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                moneyInView.getContext(),
                                ColorIds.cv_color_858a8f
                            )
                        )
                        .append(if (inComeAmount > -1) CommonUtils.formatCurrency(inComeAmount, false) else "₦ --")
                        .create()
                )
                moneyOutView.setText(
                    SpanUtils().append("Out  ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                moneyInView.context,
                                ColorIds.cv_color_858a8f
                            )
                        )
                        .append(if (payOutAmount > -1) CommonUtils.formatCurrency(
                            abs(payOutAmount),
                            false
                        ) else "₦ --")
                        .create()
                )
            }
            return
        }
    }

    interface OnMonthClickListener {
        /**
         * Clicked item action callback
         */
        fun onMonthClick()
    }
}
