package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.rsp.AgentCommissionHistoryBean
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import app.resources11.IdRes
import app.resources2.LayoutRes

/**
 * The commission of the selected day or month, one cell a service: its name and what it earned.
 */
class AgentBillTodayCommissionAdapter(context: Context) :
    BaseRecyclerViewAdapter<AgentCommissionHistoryBean>(context) {

    inner class AgentBillTodayCommissionViewHolder(view: View) : BaseRecyclerViewHolder(view) {
        val nameView: TextView = itemView.findViewById(IdRes.qiabtc_service_name)
        val amountView: TextView = itemView.findViewById(IdRes.qiabtc_commission_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(LayoutRes.qt_item_agent_bill_today_commission, parent, false)
        return AgentBillTodayCommissionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as AgentBillTodayCommissionViewHolder
        val bean = mDataList[position] ?: return
        holderView.nameView.text = bean.serviceName ?: ""
        holderView.amountView.text = AmountFormatUtils.formatAmount(bean.commissionAmount)
    }
}
