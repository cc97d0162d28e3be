package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.credit.R

/**
 * The repay pages' coupon row: each coupon's name and face value. The pages hold their lists as
 * List<Any> or List<CouponItem>; every item is a CouponItem.
 */
class OcRepayCouponAdapter(
    val mContext: Activity,
    val mData: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.cs_oc_repay_coupon_item, parent, false)
        return CouponViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position] as CouponItem
        val h = holder as CouponViewHolder
        h.nameView.text = item.couponName
        h.valueView.text = AmountFormatter.formatCurrency(item.nominaValue, true)
    }

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.couponNameView)
        val valueView: TextView = itemView.findViewById(R.id.couponValueView)
    }
}
