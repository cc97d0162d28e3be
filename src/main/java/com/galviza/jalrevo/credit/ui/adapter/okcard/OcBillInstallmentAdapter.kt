/*
 * Renders a bill's installment schedule as a vertical timeline, with one row per repayment period.
 * onCreateItemViewHolder inflates a row, and OcInstallmentViewHolder looks up its views once.
 * onBindItemViewHolder then fills the row from data[position] and uses the list size as the total
 * number of periods. A period counts as paid only when settlementTime is non-null. A paid row also
 * checks the next item to choose its bottom divider, so each row depends on its neighbour.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.installment.InstallmentExpandClickListener
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.view.setDebouncedClickListener

import com.galviza.jalrevo.credit.bean.rsp.BillSpreadRepaymentPlan
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

/**
 * 账单分期适配器
 */
class OcBillInstallmentAdapter(
    context: Context,
    data: MutableList<BillSpreadRepaymentPlan>
) : MultipleRvAdapter<BillSpreadRepaymentPlan>(context, data) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OcInstallmentViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutIds.cs_oc_bill_installmen_item,
                parent,
                false
            )
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OcInstallmentViewHolder).apply {
            val item = data[position]
            // The bar's maximum is the list size and its progress is position + 1 (set in both
            // branches below), so the third row of five shows 3 of 5 filled. The text label uses
            // item.currentTerm rather than the position.
            indexProgress.max = data.size
            indexTv.text = "${item.currentTerm}/${data.size}"
            indexTitleTv.text = item.currentTermDesc
            dueDateTv.text = context.getString(
                ResourceIds.cs_oc_cur_installment_due_date,
                AmountFormatter.formatDateWithPattern(
                    item.repaymentDateStamp,
                    "dd/MM"
                ))

            // The row amount is principal plus service fee, with each null treated as 0. For
            // example, principal 1000 and a null fee gives 1000. For paid rows this text is
            // overwritten further down.
            amountTv.text =
                AmountFormatter.formatCurrency((item.currentPrincipal ?: 0L) + (item.currentServiceFee ?: 0L), true)
            principalAmountTv.text = AmountFormatter.formatCurrency(item.currentPrincipal ?: 0L, true)
            serviceFeeAmountTv.text = AmountFormatter.formatCurrency(item.currentServiceFee ?: 0L, true)

            //第一期  头分割线不显示
            if (position == 0) {
                // INVISIBLE keeps the divider's space so rows stay aligned. Both branches set
                // visibility explicitly because a recycled holder may still carry the previous
                // row's state.
                topDividerView.visibility = View.INVISIBLE
            } else {
                topDividerView.visibility = View.VISIBLE
            }
            //最后一期，底部分割线不显示
            if (position == data.size - 1) {
                // In a single-item list, position 0 is also the last position, so the top, bottom
                // and horizontal dividers are all hidden.
                bottomDividerView.visibility = View.INVISIBLE
                horDividerView.visibility = View.INVISIBLE
            } else {
                bottomDividerView.visibility = View.VISIBLE
                horDividerView.visibility = View.VISIBLE
            }
            //根据结清时间来判断已还。
            when (item.settlementTime) {
                // In the unpaid branch, both dividers get the uncompleted drawable. The amount
                // text returns to the colours captured when the holder was built, which undoes any
                // paid-off colour left by an earlier bind of this recycled holder.
                null -> {
                    //未结清
                    indexProgress.progressDrawable = ContextCompat.getDrawable(
                        context,
                        DrawableIds.cs_oc_bill_installment_uncompleted_index_progress
                    )
                    indexProgress.progress = position + 1
                    topDividerView.setBackgroundResource(DrawableIds.cs_oc_bill_ins_divider_uncompleted_bg)
                    bottomDividerView.setBackgroundResource(DrawableIds.cs_oc_bill_ins_divider_uncompleted_bg)
                    statusImg.setImageResource(DrawableIds.cs_oc_bill_installment_uncompleted_icon)
                    paidOffTv.visibility = View.GONE
                    amountTv.setTextColor(amountDefaultColors)
                }
                else -> {
                    //已结清
                    indexProgress.progressDrawable =
                        ContextCompat.getDrawable(context, DrawableIds.cs_oc_installment_index_progress)
                    indexProgress.progress = position + 1
                    statusImg.setImageResource(DrawableIds.cs_oc_installment_completed_icon)
                    // In the paid branch, the top divider becomes a solid colour and the amount
                    // text is replaced by the paid-off string in its own colour. paidOffTv stays
                    // GONE in both branches.
                    topDividerView.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.cs_oc_installment_completed_color
                        )
                    )
                    paidOffTv.visibility = View.GONE
                    amountTv.text = context.getString(ResourceIds.cs_cur_paid_off)
                    amountTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.cs_pay_off_txt_color
                        )
                    )
                    //且下一条未结清 底部分割线用未结清背景
                    if (((position + 1) < data.size) && data[position + 1].settlementTime == null) {
                        // Example: for settlement states paid, paid, unpaid, row 1 gets the
                        // uncompleted divider below it while row 0 gets the completed colour. The
                        // last row fails the bounds check and always takes the completed colour.
                        bottomDividerView.setBackgroundResource(DrawableIds.cs_oc_bill_ins_divider_uncompleted_bg)
                    } else {
                        bottomDividerView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorIds.cs_oc_installment_completed_color
                            )
                        )
                    }
                }
            }
            // The amount text gets a debounced listener built from this holder and the constant 1,
            // and it is set again on every bind.
            setDebouncedClickListener(
                InstallmentExpandClickListener(
                    holder,
                    1
                ), amountTv
            )
        }
    }

    class OcInstallmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topDividerView: View = itemView.findViewById(ViewIds.top_divider_view)
        val bottomDividerView: View = itemView.findViewById(ViewIds.bottom_divider_view)
        val horDividerView: View = itemView.findViewById(ViewIds.hor_divider_view)
        val statusImg: ImageView = itemView.findViewById(ViewIds.status_img)
        val indexProgress: ProgressBar = itemView.findViewById(ViewIds.index_progress)
        val indexTv: TextView = itemView.findViewById(ViewIds.index_tv)
        val indexTitleTv: TextView = itemView.findViewById(ViewIds.index_title_tv)
        val dueDateTv: TextView = itemView.findViewById(ViewIds.due_date_tv)
        val paidOffTv: TextView = itemView.findViewById(ViewIds.paid_off_tv)
        val amountTv: TextView = itemView.findViewById(ViewIds.amount_tv)
        /**
         * This is read right after amountTv is found, before any bind changes its colour, so it
         * keeps the layout's original text colours for the unpaid branch to restore.
         */
        val amountDefaultColors: ColorStateList = amountTv.textColors
        val principalAmountTv: TextView = itemView.findViewById(ViewIds.principal_amount_tv)
        val serviceFeeAmountTv: TextView = itemView.findViewById(ViewIds.service_fee_amount_tv)
        val principalGroup: Group = itemView.findViewById(ViewIds.principal_group)
    }
}
