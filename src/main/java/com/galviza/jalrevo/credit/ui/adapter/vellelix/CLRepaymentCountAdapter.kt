/*
 * Shows the selectable repayment options of a plan and tracks which one is highlighted. The row
 * label depends on repaymentType: a term count with an "s" suffix when the count is above one, a
 * day count, or a due date. Each row is drawn in one of three states: selected, unavailable
 * (disabled with a lock icon) or available. The selected row's views are kept in selectedTextView
 * and selectedBackground. A debounced DispatchClickListener is attached to each row's container
 * and carries the item, this adapter, the position and the holder.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import com.galviza.jalrevo.custom_view.input.DispatchClickListener
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import java.util.ArrayList
import viewutil.ClickUtils
import app.util.CommonUtils

/**
 * selectedPosition and repaymentType are public vars, and rows only reflect a change once they are
 * rebound, for example through notifyDataSetChanged.
 */
class CLRepaymentCountAdapter(context: Context, data: ArrayList<CLRepaymentPlanData>, var selectedPosition: Int, var repaymentType: Int) :
    MultipleRvAdapter<CLRepaymentPlanData>(context, data) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(LayoutIds.cs_cl_repayment_count_item, parent, false)
        return CLInstallmentCountViewHolder(inflate!!)
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as CLInstallmentCountViewHolder
        val installmentDataModel = data[position]
        val installmentContent = when(repaymentType){
            2-> {
                // Elvis binds tighter than the comparison, so a null term counts as 0 and takes
                // the singular branch. For example, term 3 passes "s" as the suffix and term 1
                // passes an empty one.
                if(installmentDataModel.term?.toInt()?:0 > 1){
                    context.getString(ResourceIds.cs_cl_selected_pay_in_num,installmentDataModel.term,"s")
                }else {
                    context.getString(ResourceIds.cs_cl_selected_pay_in_num,installmentDataModel.term,"")
                }
            }
            3-> {
                "${installmentDataModel.loanDays} Days"
            }
            else->{
                 // Any repaymentType other than 2 or 3 shows the repayment date as two-digit day,
                 // abbreviated month and four-digit year.
                 CommonUtils.formatDateWithPattern(installmentDataModel.repaymentDate,"dd MMM, yyyy")
            }
        }
        holder.installmentText.text = installmentContent
        val dateContainer = holder.dateContainer
        // The selection check comes first, so a selected row is drawn as selected even when its
        // available flag is false.
        if(selectedPosition == position){
            holder.installmentText.isEnabled = true
            holder.installmentText.isChecked = true
            dateContainer?.setBackgroundResource(DrawableIds.cs_corner_4_bg_00a49a)
            holder.installmentText?.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            // These hold the views of the last row bound as selected. They are overwritten each
            // time a selected row binds and are not cleared when that row later rebinds as
            // unselected.
            selectedTextView = holder.installmentText
            selectedBackground = dateContainer
        }else{
            // Only an explicit false marks a row unavailable, so a null available is drawn as
            // selectable.
            if(installmentDataModel.available == false){
                holder.installmentText.isEnabled = false
                holder.installmentText.isChecked = false
                dateContainer?.setBackgroundResource(DrawableIds.cs_corner_4_bg_e7e7e7_stroke_1_color_ececec)
                holder.installmentText?.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.cs_cl_repayment_date_locked_icon,0,0,0)
            }else{
                holder.installmentText.isEnabled = true
                holder.installmentText.isChecked = false
                dateContainer?.setBackgroundResource(DrawableIds.cs_corner_4_bg_ffffff_stroke_1_color_ececec)
                holder.installmentText?.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
        }

        // The listener is created again on every bind so that it carries this row's current item,
        // position and holder.
        ClickUtils.setDebouncedClickListener(
            DispatchClickListener(installmentDataModel,this,position ,holder ,1 ),
            dateContainer
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var selectedTextView: CheckedTextView? = null
    var selectedBackground: View? = null

    class CLInstallmentCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateContainer: View = itemView.findViewById(ViewIds.repayment_date_fl)
        val installmentText: CheckedTextView = itemView.findViewById(ViewIds.installment_tv)
    }
}
