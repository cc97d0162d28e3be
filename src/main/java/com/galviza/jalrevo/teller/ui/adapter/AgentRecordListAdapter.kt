package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bill.BillDetailHelper
import app.util.CommonUtils
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.galviza.jalrevo.airtime.bean.AgentOrderListRsp
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.model.ModelBillRecordItem
import com.galviza.jalrevo.custom_view.model.ModelRecordListTitle

/**
 * The online agent's commission orders under sticky month headers (from each row's createTime):
 * icon, service name, time and the commission earned.
 */
class AgentRecordListAdapter(context: Context) :
    BaseRecyclerViewAdapter<AgentOrderListRsp.OrderData>(context),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun getHeaderId(i: Int): Long {
        return if (i < mDataList.size) {
            CommonUtils.getMonthNumber(mDataList[i].createTime).toLong()
        } else {
            0L
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = ModelRecordListTitle(context)
        val viewHolder = HeaderViewHolder(view)
        viewHolder.recordTitle = view
        return viewHolder
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < mDataList.size) {
            val order = mDataList[position]
            (holder as HeaderViewHolder).recordTitle.titleTv.text =
                CommonUtils.getMonthName(CommonUtils.getMonthIndex(order.createTime))
            holder.recordTitle.contentTv.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ModelBillRecordItem(context)
        val viewHolder = ItemHolder(view)
        viewHolder.billItem = view
        viewHolder.bindClickView(view.rootView)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < mDataList.size) {
            val order = mDataList[position]
            holder as ItemHolder
            holder.billItem.tradeAmountTv.text = "+" + CommonUtils.formatAmount(order.commissionAmount)
            holder.billItem.timeTv.text = CommonUtils.formatRelativeDateTime(order.createTime)
            holder.billItem.titleTv.text = order.transTypeName ?: ""
            holder.billItem.tradeStateTv.text = ""
            holder.billItem.bookedTv.visibility = View.GONE
            if (!TextUtils.isEmpty(order.icon)) {
                CommonUtils.loadCircleImage(holder.billItem.iconIv, order.icon)
            } else {
                CommonUtils.loadCircleUriImage(
                    holder.billItem.iconIv,
                    BillDetailHelper.getBillIconUri("04", null, null, 0L)
                )
            }
        }
    }

    inner class ItemHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        lateinit var billItem: ModelBillRecordItem
    }

    inner class HeaderViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        lateinit var recordTitle: ModelRecordListTitle
    }
}
