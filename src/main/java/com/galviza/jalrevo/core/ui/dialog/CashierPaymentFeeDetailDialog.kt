/*
 * Shows a list of payment fee lines and their total in a dialog. Each row's name, amount and
 * optional detail text are chosen from a CashierFeeDetailBean. initViews binds the layout,
 * attaches FeeAdapter to a vertical list and makes both buttons dismiss. update then fills the
 * list and the total, so it only has an effect after initViews. buildFeeSummary turns a
 * TransferServiceFee into multi-line detail text.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.cashier.CashierFeeDetailBean
import com.galviza.jalrevo.core.bean.cashier.PaymentFeeDetailBean
import com.galviza.jalrevo.core.bean.cashier.TransferServiceFee
import com.galviza.jalrevo.core.databinding.CoreLayoutPaymentFeeDetailDialogBinding
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import java.util.Locale

class CashierPaymentFeeDetailDialog(context: Context) :
    BaseDialog(context, LayoutIds.core_layout_payment_fee_detail_dialog, Style.BaseDialogTheme),
    View.OnClickListener {

    private var binding: CoreLayoutPaymentFeeDetailDialogBinding? = null

    private var mAdapter: FeeAdapter? = null

    override fun initViews() {
        binding = CoreLayoutPaymentFeeDetailDialogBinding.bind(findViewById(ViewIds.viewRoot))
        mAdapter = FeeAdapter(LayoutIds.core_layout_fee_detail_item, null)
        binding?.feeList?.apply {
            layoutManager = LinearLayoutManager(this@CashierPaymentFeeDetailDialog.context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        binding?.ivClose?.setOnClickListener(this)
        binding?.tvConfirm?.setOnClickListener(this)
    }

    /**
     * The close icon and the confirm button share this listener, so either click dismisses without
     * checking which view was pressed.
     */
    override fun onClick(v: View?) {
        dismiss()
    }


    /**
     * Null data leaves the list and the total untouched, and a null total is shown as zero.
     */
    fun update(data: PaymentFeeDetailBean?) {
        data?.let {
            mAdapter?.setList(it.detail)
            binding?.tvTotalAmount?.text =
                AmountFormatter.formatCurrency(it.totalAmount ?: 0L, false)
        }
    }

    class FeeAdapter(layoutResId: Int, data: MutableList<CashierFeeDetailBean>?) :
        BaseQuickAdapter<CashierFeeDetailBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: CashierFeeDetailBean) {
            // The id is preferred as the label; the name is used only when the id is null or
            // empty.
            holder.setText(
                ViewIds.tvName,
                (if (TextUtils.isEmpty(item.subTypeId)) item.subTypeName else item.subTypeId)
            )
            // Shows fee when it is above zero and vat otherwise; for example fee 0 and vat 150
            // shows 150, and both null shows 0.
            holder.setText(
                ViewIds.tvAmount,
                AmountFormatter.formatCurrency(
                    (if ((item.fee
                            ?: 0L) > 0L
                    ) item.fee else item.vat) ?: 0L, false
                )
            )
            // Visibility is set on every path because list rows are reused, so a row that showed
            // detail text must be hidden again when its new item has none.
            if (!TextUtils.isEmpty(item.remark)) {
                holder.setText(ViewIds.tvDetail, item.remark)
                holder.setGone(ViewIds.tvDetail, false)
            } else {
                item.transferServiceFee?.let {
                    if (!TextUtils.isEmpty(buildFeeSummary(it))) {
                        holder.setText(ViewIds.tvDetail, buildFeeSummary(it))
                        holder.setGone(ViewIds.tvDetail, false)
                    } else {
                        holder.setGone(ViewIds.tvDetail, true)
                    }
                    // Returning here skips the hide below, which therefore runs only when there is
                    // neither a remark nor a transfer fee.
                    return
                }
                holder.setGone(ViewIds.tvDetail, true)
            }
        }

        companion object {
            /**
             * Each optional line is added only when its value is positive or non-empty, and the
             * minimum-fee sentence is always appended last with no trailing newline.
             */
            fun buildFeeSummary(fee: TransferServiceFee): String {
                val builder = StringBuilder()
                if ((fee.transferAmount ?: 0L) > 0L) {
                    builder.append("Transfer Amount: ")
                        .append(AmountFormatter.formatCurrency(fee.transferAmount ?: 0L, false))
                        .append("\n")
                }
                // The ratio is shown as a percent with two decimals in English format, so 0.0015
                // becomes 0.15%.
                if ((fee.transferRatio ?: 0.0) > 0.0) {
                    builder.append("Daily Service Rate: ")
                        .append(String.format(Locale.ENGLISH, "%.2f", (fee.transferRatio ?: 0.0) * 100))
                        .append("%\n")
                }
                if ((fee.transferBorrowDays ?: 0L) > 0L) {
                    builder.append("Borrow Days: ").append("${fee.transferBorrowDays} Days")
                        .append("\n")
                }
                if (!TextUtils.isEmpty(fee.nextBillDate)) {
                    builder.append("Due Date: ").append(fee.nextBillDate).append("\n")
                }

                // A minAmount that is null, zero or negative falls back to 500.
                return builder
                    .append("The minimum payment fee is ")
                    .append(
                        AmountFormatter.formatCurrency(
                            (if ((fee.minAmount
                                    ?: 0L) > 0L
                            ) fee.minAmount else 500L) ?: 0L, false
                        )
                    ).toString()
            }
        }
    }
}
