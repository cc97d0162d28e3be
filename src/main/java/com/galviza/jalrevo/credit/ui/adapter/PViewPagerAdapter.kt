/*
 * Adapter in which each PaymentPlanPageBean becomes one page holding a three-column grid of its
 * repayment plans. Each PageViewHolder builds its own PaymentPlanGridAdapter, layout manager and
 * spacing once, in init. Binding then only swaps the grid's data list and refreshes it, so a
 * recycled page reuses its grid.
 */
package com.galviza.jalrevo.credit.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.blankj.utilcode.util.SizeUtils

class PViewPagerAdapter (context: Context) :
    BaseRecyclerViewAdapter<PaymentPlanPageBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PageViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.cs_layout_instalment_pay_detail_page, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // dataList is the list kept by BaseRecyclerViewAdapter, indexed by the page position.
        val planBeans = dataList[position].installmentRepaymentPlanBOList
        val pageVH: PageViewHolder = viewHolder as PageViewHolder
        // A null plan list becomes a new empty list, so the page shows an empty grid instead of
        // failing.
        pageVH.adapter.dataList = planBeans ?: ArrayList()
        // The whole list is replaced, so a full refresh is used rather than item-level
        // notifications.
        pageVH.adapter.notifyDataSetChanged()
    }

    inner class PageViewHolder internal constructor(itemView: View) : BaseRecyclerViewHolder(
        itemView
    ) {
        lateinit var adapter: PaymentPlanGridAdapter
        /**
         * The grid setup runs in init rather than onBind; adding the decoration on every bind
         * would stack extra offsets on each reuse.
         */
        init {
            itemView.findViewById<RecyclerView>(R.id.cl_rcv).setLayoutManager(GridLayoutManager(mContext, 3))
            adapter = PaymentPlanGridAdapter(mContext)
            itemView.findViewById<RecyclerView>(R.id.cl_rcv).adapter = adapter
            itemView.findViewById<RecyclerView>(R.id.cl_rcv)
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Every cell, including the first row, gets an 18dp top gap; the other
                        // sides keep the zero offsets set by super.
                        outRect.top = SizeUtils.dp2px(18f)
                    }
                })
        }
    }
}
