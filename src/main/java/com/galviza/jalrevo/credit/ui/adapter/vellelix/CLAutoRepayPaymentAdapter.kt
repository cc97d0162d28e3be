/*
 * Binds a list of auto-repayment payment methods into rows that each show an icon, a bank name, a
 * card number and a tag. Every item uses one row layout: onCreateViewHolder inflates it, and
 * onBindViewHolder picks one of two display branches by comparing the item's bank name with a
 * fixed literal. Each branch sets the name, the number, the tag visibility and the icon itself, so
 * a recycled row does not keep the previous item's values.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.bean.resp.OcAutoRepaymentData
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLAutoRepaymentExplainActivity
import com.galviza.jalrevo.custom_view.DrawableIds

/**
 * Description：Auto repayment payment method adapter
 */
class CLAutoRepayPaymentAdapter(
    val mContext: Context,
    val mData: ArrayList<OcAutoRepaymentData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns OcAutoRepayPaymentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OcAutoRepayPaymentViewHolder
        val item = mData[position]
        // A row whose bank name equals this literal gets a bundled drawable and the visible tag,
        // and its card number goes through formatNumberAfterPrefix without an empty check.
        if (item.bankName == "Jalrevo") {
            viewHolder.icon.setImageResource(DrawableIds.cv_jalrevo_icon_circle_purple)
            val bankName: String = item.bankName
            viewHolder.bankName.text = bankName
            val cardNum: String = AmountFormatter.formatNumberAfterPrefix(item.cardNo)
            viewHolder.cardNum.text = cardNum
            viewHolder.firstTag.visibility = View.VISIBLE
        } else {
            viewHolder.bankName.text = item.bankName
            // TextUtils.isEmpty is true for both null and "", so either case shows the fixed
            // four-star placeholder instead of calling maskLastFour.
            if (!TextUtils.isEmpty(item.cardNo)){
                viewHolder.cardNum.text = mContext.getString(ResourceIds.cs_oc_payment_num_syx, AmountFormatter.maskLastFour(item.cardNo))
            }else{
                viewHolder.cardNum.text = "****"
            }
            // The logo is loaded from the item's icon value, and the tag is hidden, so only rows
            // in the branch above show it.
            AmountFormatter.loadBankLogo(viewHolder.icon, item.icon)
            viewHolder.firstTag.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(LayoutIds.cs_cl_auto_repay_explain_item, parent, false)
        return OcAutoRepayPaymentViewHolder(view)
    }

    class OcAutoRepayPaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.payment_img)
        val bankName: TextView = view.findViewById(ViewIds.payment_name_tv)
        val cardNum: TextView = view.findViewById(ViewIds.payment_num_tv)
        val firstTag: TextView = view.findViewById(ViewIds.first_tv)
    }
}
