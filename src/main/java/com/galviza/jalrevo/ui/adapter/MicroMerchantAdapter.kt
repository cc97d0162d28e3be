package com.galviza.jalrevo.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.rsp.MicroCommissionDetail
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.ui.activity.qr.MicroMerchantCommissionActivity
import com.galviza.jalrevo.util.ScreenUtils
import app.util.CommonUtils

/**
 * Rows of the micro merchant's received payments: payer and time, and the commission earned
 * ([listType] MICRO_TYPE_COMMISSION) or the amount paid (MICRO_TYPE_PAYMENT).
 */
class MicroMerchantAdapter(context: Context, private val listType: Int) :
    BaseRecyclerViewAdapter<MicroCommissionDetail>(context) {

    /** The rows; the page shares this list and refreshes the adapter after changing it. */
    var mDataSet: MutableList<MicroCommissionDetail> = ArrayList()

    override fun getItemCount(): Int = mDataSet.size

    override fun getItem(position: Int): Any? = mDataSet.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = ScreenUtils.dip2px(16)
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val texts = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        val name = TextView(parent.context)
        val time = TextView(parent.context)
        texts.addView(name)
        texts.addView(time)
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val amount = TextView(parent.context)
        row.addView(amount)
        return ItemViewHolder(row, name, time, amount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ItemViewHolder
        val record = mDataSet[position]
        h.nameView.text = record.payerName ?: record.orderNo
        h.timeView.text = record.createTime?.let { CommonUtils.formatDateTime(it) } ?: ""
        val amount = if (listType == MicroMerchantCommissionActivity.MICRO_TYPE_COMMISSION) record.commission else record.transAmount
        h.amountView.text = AmountFormatUtils.formatAmount(amount ?: 0L)
    }

    inner class ItemViewHolder(
        itemView: LinearLayout,
        val nameView: TextView,
        val timeView: TextView,
        val amountView: TextView
    ) : BaseRecyclerViewHolder(itemView)
}
