/*
 * Lists airtime top-up orders under sticky month headers, using the timehop sticky-headers library
 * over mDataList. getHeaderId turns each order's createTime into a month number, and adjacent rows
 * with equal ids share one header. onBindHeaderViewHolder writes that month's name into the
 * header. onBindViewHolder fills a bill-record row with a signed amount, relative time, icon,
 * title and a status label whose text and color depend on orderStatus. Positions at or beyond
 * mDataList.size are skipped by both bind methods.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bill.BillDetailHelper
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.galviza.jalrevo.airtime.bean.AirtimeOrderList
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.model.ModelBillRecordItem
import com.galviza.jalrevo.custom_view.model.ModelRecordListTitle

class TopUpRecordListAdapter(context: Context) :
    BaseRecyclerViewAdapter<AirtimeOrderList.OrderData>(context),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Rows whose createTime yields the same month number get the same id, and an out-of-range
     * position returns 0.
     */
    override fun getHeaderId(i: Int): Long {
        return if (i < mDataList.size) {
            val item = mDataList[i]
            CommonUtils.getMonthNumber(item.createTime).toLong()
        } else {
            0L
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = ModelRecordListTitle(context)
        val viewHolder = TopUpHeaderViewHolder(view)
        viewHolder.recordTitle = view
        return viewHolder
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < mDataList.size) {
            val orderData = mDataList[position]
            // The header text comes from getMonthIndex while the grouping id comes from
            // getMonthNumber, so the two have to agree for a header to name its group.
            val month = CommonUtils.getMonthName(CommonUtils.getMonthIndex(orderData.createTime))
            (holder as TopUpHeaderViewHolder).recordTitle.titleTv.text = month
            // The secondary text is cleared so a recycled header never shows stale content.
            holder.recordTitle.contentTv.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ModelBillRecordItem(context)
        val viewHolder = ItemHolder(view)
        viewHolder.billItem = view
        // The item's root view is registered with the base holder's bindClickView.
        viewHolder.bindClickView(view.rootView)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < mDataList.size) {
            val order = mDataList[position]
            holder as ItemHolder
            // The amount is shown with a leading minus. For orderType "03" it uses amount, and
            // otherwise payAmount. Putting the literal on the left keeps a null orderType out of
            // the "03" branch.
            holder.billItem.tradeAmountTv.text = "-" + CommonUtils.formatAmount(
                if ("03" == order.orderType) {
                    order.amount
                } else {
                    order.payAmount
                }
            )
            holder.billItem.timeTv.text = CommonUtils.formatRelativeDateTime(order.createTime)
            // The same "03" check shows the booked label, and the else branch hides it again on
            // recycled rows.
            if ("03" == order.orderType) {
                holder.billItem.bookedTv.visibility = View.VISIBLE
            } else {
                holder.billItem.bookedTv.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(order.icon)) {
                // When icon is empty, the row falls back to the URI that getBillIconUri returns
                // for the fixed arguments shown.
                CommonUtils.loadCircleImage(holder.billItem.iconIv, order.icon)
            } else {
                val iconUri = BillDetailHelper.getBillIconUri("04", null, null, 0L)
                CommonUtils.loadCircleUriImage(holder.billItem.iconIv, iconUri)
            }
            // The title uses transTypeName when it is non-empty, then the flash-sales string for
            // transType "t2", then the generic top-up string.
            if (!TextUtils.isEmpty(order.transTypeName)) {
                holder.billItem.titleTv.text = order.transTypeName
            } else if ("t2" == order.transType) {
                holder.billItem.titleTv.setText(ResourceIds.core_daily_flash_sales)
            } else {
                holder.billItem.titleTv.setText(ResourceIds.core_top_up_airtime)
            }
            val statusTv = holder.billItem.tradeStateTv
            val processing = statusTv.context.getString(ResourceIds.core_processing)
            // Order status code -> status text and color
            when (order.orderStatus) {
                0, 5, 8, 9, 10, 11, 22 -> {
                    statusTv.setText(ResourceIds.core_failed)
                    statusTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorError))
                }
                // Codes 1 and 7 clear the text and leave the text color as it was.
                1, 7 -> statusTv.text = ""
                12, 14, 23 -> {
                    statusTv.setText(ResourceIds.core_closed)
                    statusTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))
                }
                21 -> {
                    statusTv.setText(ResourceIds.core_reservation)
                    statusTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))
                }
                else -> {
                    // Every code not listed above, including negative ones, is treated as
                    // processing and shown in the warning color.
                    statusTv.text = processing
                    statusTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorWarning))
                }
            }
            // The amount color is reset to primary on each bind and then dimmed for codes 0, 5,
            // 8–11, 12 and 14. Failed code 22 and closed code 23 therefore keep the primary amount
            // color.
            holder.billItem.tradeAmountTv.setTextColor(
                context.resources.getColor(
                    ColorRes2.ppColorTextPrimary
                )
            )
            when (order.orderStatus) {
                0, 5, 8, 9, 10, 11, 12, 14 -> holder.billItem.tradeAmountTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.ppColorTextNormal
                    )
                )
                else -> {
                }
            }
        }
    }

    inner class ItemHolder(itemView: View) :
        BaseRecyclerViewHolder(itemView) {
        /**
         * This is assigned in onCreateViewHolder right after construction, and reading it earlier
         * throws.
         */
        lateinit var billItem: ModelBillRecordItem
    }

    /**
     * recordTitle is assigned in onCreateHeaderViewHolder before any header bind.
     */
    inner class TopUpHeaderViewHolder(itemView: View) :
        BaseRecyclerViewHolder(itemView) {
        lateinit var recordTitle: ModelRecordListTitle
    }
}
