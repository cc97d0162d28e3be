/*
 * Binds one transaction row of the cash box history: icon, name, short date-time, signed amount,
 * status text and colour, and an optional fund name. bindClickListener runs the base binding, then
 * applies the divider flag and a background chosen by the view's dark mode state before filling
 * the row from the transaction. The two constructor flags are fixed per holder and set by the
 * adapter that creates it. When the transaction is non-null, each text view is rewritten, so a
 * recycled holder does not keep text from an earlier row.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bill.BillDetailHelper
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import app.resources9.ResourceIds
import app.image.ImageRequestOptions
import java.math.BigDecimal
import app.resources.DrawableRes2
import app.resources.StringIds
import app.resources.ViewIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils

/**
 * Cash Box 专用的交易记录 ViewHolder
 */
class CashBoxTransactionViewHolder(
    itemView: View,
    val showDivider: Boolean,
    val useDefaultIcon: Boolean
) : BaseViewHolder<QueryCashBoxTransactionListResp.CashBoxTransaction>(itemView) {
    val iconView: ImageView = itemView.findViewById(ViewIds.ivIcon)
    val nameView: TextView = itemView.findViewById(ViewIds.tvTransactionName)
    val timeView: TextView = itemView.findViewById(ViewIds.tvTransactionTime)
    val amountView: TextView = itemView.findViewById(ViewIds.tvTransactionAmount)
    val statusView: TextView = itemView.findViewById(ViewIds.tvTransactionStatus)
    val dividerView: View = itemView.findViewById(ViewIds.viewDivider)

    /**
     * Nullable and only reached through safe calls, so binding goes on when the layout has no fund
     * name view.
     */
    val fundNameView: TextView? = itemView.findViewById(ViewIds.tvFundName)

    override fun bindClickListener(position: Int, model: QueryCashBoxTransactionListResp.CashBoxTransaction?) {
        val transaction = model as QueryCashBoxTransactionListResp.CashBoxTransaction?
        super.bindClickListener(position, transaction)

        // 根据配置决定是否显示分割线
        dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE

        // 设置白色背景并适配深色模式
        val isDarkMode = AppCommonUtils.isViewDarkMode(itemView)
        itemView?.setBackgroundColor(
            itemView.context.getResources().getColor(
                if (isDarkMode) ColorIds.cv_color_1e1e1e else ColorIds.md_white_1000
            )
        )

        transaction?.let {
            // Icon choice runs in order: the default-icon flag wins and loads the
            // DEFAULT_TRANS_TYPE icon; otherwise a non-empty orgTransactionType loads its own
            // icon; otherwise the local cash box drawable is shown without a remote load.
            if (useDefaultIcon) {
                // 使用统一的默认图标
                CommonUtils.loadImageWithOptions(
                    iconView,
                    BillDetailHelper.getBillIconUri(DEFAULT_TRANS_TYPE, null, 14),
                    ImageRequestOptions()
                        .placeholder(DrawableIds.cv_bill_default_icon)
                )
            } else if (transaction.orgTransactionType.isNullOrEmpty().not()) {
                CommonUtils.loadImageWithOptions(
                    iconView,
                    BillDetailHelper.getBillIconUri(transaction.orgTransactionType, null, 14),
                    ImageRequestOptions()
                        .placeholder(DrawableIds.cv_bill_default_icon)
                )
            } else {
                // 设置默认图标
                iconView.setImageResource(DrawableRes2.mm_icon_cash_box)
            }

            // 设置交易类型名称
            nameView.text = transaction.transactionName

            // 设置时间
            val date = CommonUtils.formatDateTimeShort(transaction.gmtCreated)
            timeView.text = date

            // 设置金额
            val subTransType = transaction.subTransType
            // Rows of this sub type show units instead of money; the sign is + only for direction
            // 1 and - for any other direction, including unset.
            if ("x7_01" == subTransType) {
                val signAmt = if (transaction.transactionDirection == 1) "+" else "-"
                // 保留4位小数
                var units = transaction.units
                try {
                    // Rounds half up to 4 places, e.g. 2.34567 becomes 2.3457 and is shown as
                    // +2.3457 Units; valueOf throws on NaN or infinite values, and the catch then
                    // keeps the raw value.
                    units = BigDecimal.valueOf(units).setScale(4, BigDecimal.ROUND_HALF_UP).toDouble()
                } catch (_: Exception) {
                }
                amountView.text = String.format("%s%s%s", signAmt, units, " Units")
            } else {
                val signAmt = if (transaction.transactionDirection == 1) "+" else "-"
                amountView.text = String.format(
                    "%s%s", signAmt, CommonUtils.formatAmount(transaction.amount)
                )
            }

            // 显示交易状态
            val balance = transaction.balance
            // Without a balance the status text is blanked, but the colour below is still set from
            // the status.
            if (balance != null) {
                val status = it.transactionStatus
                // A successful row shows its balance instead of a status word; other statuses map
                // to processing or failed, and any unknown value to refunded.
                statusView.text = if (status == 2) {
                    val value = CommonUtils.formatAmount(transaction.balance!!)
                    itemView.context.getString(StringIds.mm_history_balance, value)
                } else {
                    itemView.context.getString(
                        when (status) {
                            1 -> ResourceIds.core_processing
                            2 -> ResourceIds.core_successful
                            3 -> ResourceIds.core_failed
                            else -> ResourceIds.core_refunded
                        }
                    )
                }
            } else {
                statusView.text = ""
            }

            // 设置状态颜色
            statusView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    when (it.transactionStatus) {
                        1 -> ColorIds.cv_color_ffaa0c           // Processing
                        2 -> ColorRes2.ppColorTextAssist         // Successful
                        3 -> ColorRes2.ppColorError              // Failed
                        else -> ColorRes2.ppColorTextDisable     // Refunded
                    }
                )
            )
            // Cleared first so that a recycled holder does not keep a fund name from a previous
            // row when this one has none.
            fundNameView?.text = ""
            it.fundName?.let { name ->
                fundNameView?.text = name
            }
        }
    }

    companion object {
        const val DEFAULT_TRANS_TYPE = "x5"
    }
}
