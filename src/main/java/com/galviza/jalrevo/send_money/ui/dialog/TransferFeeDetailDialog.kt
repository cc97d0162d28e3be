/*
 * Shows a transfer's fee breakdown in a dialog: a title plus a vertical list of sub-fees, each
 * with a name, an amount and an optional description. initViews attaches a FeeAdapter to the list
 * and lets both the close icon and the confirm text dismiss the dialog. update then sets the title
 * and replaces the adapter's rows from one TransferTax.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import app.date.TransferDisplayUtils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.blankj.utilcode.util.SpanUtils

import app.theme.ColorRes2 as ColorRes

class TransferFeeDetailDialog(context: Context) :
    BaseDialog(context, R.layout.sm_dialog_transfer_fee_detail, Style.BaseDialogTheme),
    View.OnClickListener {

    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvConfirm) }
    private val feeList by lazy { findViewById<RecyclerView>(R.id.feeList) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.ivClose) }
    /**
     * Created in initViews and null until then, so an update before that changes only the title.
     */
    private var mAdapter: FeeAdapter? = null

    override fun initViews() {
        mAdapter = FeeAdapter()
        feeList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        feeList.adapter = mAdapter
        ivClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    /**
     * ivClose and tvConfirm both register this listener, so the clicked view is never checked and
     * either one dismisses.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    fun update(data: TradeRecordDetailResp.RecordDetail.TransferTax?) {
        // A null detail leaves the dialog as it was, keeping the previous title and rows.
        if (data != null) {
            findViewById<TextView>(R.id.tvTitle).text = data.subTaxTitle
            mAdapter?.setList(data.subTaxList)
        }
    }

    class FeeAdapter : BaseQuickAdapter<TradeRecordDetailResp.RecordDetail.SubTax, BaseViewHolder>(
        R.layout.sm_item_fee_detail,
        null
    ) {

        override fun convert(holder: BaseViewHolder, item: TradeRecordDetailResp.RecordDetail.SubTax) {
            // Only the row at position 0 draws its name and amount in the brand primary color;
            // every later row uses the primary text color.
            val primaryColor = if (holder.layoutPosition == 0) {
                colorInt(ColorRes.ppColorPrimary, context)
            } else {
                colorInt(ColorRes.ppColorTextPrimary, context)
            }
            holder.setText(R.id.tvName, item.taxName)
                .setTextColor(R.id.tvName, primaryColor)
            val spanUtils = SpanUtils()
            // A null underlineTax counts as 0, so a struck-through amount appears only for a
            // positive value. For example, underlineTax 500 and tax 300 show formatted 500 struck
            // out in the assist color, a space, and then formatted 300.
            if ((item.underlineTax ?: 0L) > 0L) {
                spanUtils.append(TransferDisplayUtils.formatAmount(item.underlineTax ?: 0L))
                    .setStrikethrough()
                    .setForegroundColor(colorInt(ColorRes.ppColorTextAssist, context))
                    .append(" ")
            }
            spanUtils.append(TransferDisplayUtils.formatAmount(item.tax ?: 0L))
                .setForegroundColor(primaryColor)
            holder.setText(R.id.tvAmount, spanUtils.create())

            // Rows are recycled, so the else branch must make the line visible again after an
            // earlier row hid it.
            if (TextUtils.isEmpty(item.taxDesc)) {
                holder.setGone(R.id.tvDetail, true)
            } else {
                holder.setText(R.id.tvDetail, item.taxDesc).setGone(R.id.tvDetail, false)
            }
        }
    }
}
