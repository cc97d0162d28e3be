/*
 * Shows a payment's fee breakdown as a vertical list with a formatted total. initViews builds an
 * empty FeeAdapter and wires both the close icon and the confirm text to onClick, which only
 * dismisses the dialog. The rows and the total arrive later through update, which hands the detail
 * list to the adapter and formats totalAmount. FeeAdapter turns each DetailBean into a name, an
 * amount and optional detail text, built from a remark or from transfer service fee fields.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.payment.PaymentFeeDetail
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import java.util.Locale

class PaymentFeeDetailDialog(context: Context) :
    BaseDialog(
        context,
        R.layout.core_dialog_payment_fee_detail,
        CustomViewR.style.BaseDialogTheme
    ),
    View.OnClickListener {
    /**
     * Null until initViews runs, and update reaches it only through a safe call, so list data
     * passed before that is dropped.
     */
    private var mAdapter: FeeAdapter? = null

    val tvConfirm: TextView by lazy {
        findViewById(R.id.tvConfirm)
    }

    val feeList: RecyclerView by lazy {
        findViewById(R.id.feeList)
    }

    val ivClose: ImageView by lazy {
        findViewById(R.id.ivClose)
    }

    override fun initViews() {
        // Created with no data, so rows appear only after update supplies them.
        mAdapter = FeeAdapter(R.layout.core_item_fee_detail, null)
        feeList.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        feeList.adapter = mAdapter
        ivClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    /**
     * Shared by ivClose and tvConfirm, so both close the dialog in the same way.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    fun update(data: PaymentFeeDetail?) {
        // A null argument leaves both the list and the total as they were.
        if (data != null) {
            mAdapter?.setList(data.detail)
            findViewById<TextView>(R.id.tvTotalAmount).text =
                AmountFormatter.formatCurrency(data.totalAmount,false)
        }
    }

    internal class FeeAdapter(
        layoutResId: Int,
        data: MutableList<PaymentFeeDetail.DetailBean>?,
    ) :
        BaseQuickAdapter<PaymentFeeDetail.DetailBean, BaseViewHolder>(
            layoutResId,
            data
        ) {

        override fun convert(
            holder: BaseViewHolder,
            item: PaymentFeeDetail.DetailBean,
        ) {
            // 1.显示名称
            val name = (if (TextUtils.isEmpty(item.subTypeId)) item.subTypeName else item.subTypeId)
            // Uses subTypeId when it is non-empty and otherwise falls back to subTypeName.
            holder.setText(R.id.tvName, name)
            // 2.fee为0显示vat,都为0显示0.00
            val fee = if (item.fee <= 0) item.vat else item.fee
            holder.setText(R.id.tvAmount, AmountFormatter.formatCurrency(fee, false))
            // 3.详情
            val remark = item.remark
            // A non-empty remark takes priority, and the transfer fee fields are read only when
            // there is no remark.
            if (!TextUtils.isEmpty(remark)) {
                holder.setText(R.id.tvDetail, remark)
                holder.setGone(R.id.tvDetail, false)
            } else {
                val transferServiceFee = item.transferServiceFee
                if (transferServiceFee == null) {
                    // The row is hidden explicitly because holders are reused and could still show
                    // the detail of an earlier row.
                    holder.setGone(R.id.tvDetail, true)
                } else {
                    val builder = StringBuilder()
                    // Each line below is added only when its value is positive or non-empty, so
                    // missing fields just leave their lines out.
                    if (transferServiceFee.transferAmount > 0) {
                        builder.append("Transfer Amount: ")
                            .append(AmountFormatter.formatCurrency(transferServiceFee.transferAmount, false))
                            .append("\n")
                    }
                    if (transferServiceFee.transferRatio > 0) {
                        builder.append("Daily Service Rate: ")
                            .append(String.format(Locale.ENGLISH, "%.2f", transferServiceFee.transferRatio * 100))
                            .append("%\n")
                    }
                    if (transferServiceFee.transferBorrowDays > 0) {
                        builder.append("Borrow Days: ")
                            .append(transferServiceFee.transferBorrowDays.toString()+" Days")
                            .append("\n")
                    }
                    if (!TextUtils.isEmpty(transferServiceFee.nextBillDate)) {
                        builder.append("Due Date: ")
                            .append(transferServiceFee.nextBillDate)
                            .append("\n")
                    }

                    var minAmount = transferServiceFee.minAmount
                    // A minimum of zero or below falls back to 500 before formatting, so the
                    // minimum payment line is always present.
                    if (minAmount <= 0){
                        minAmount = 500
                    }
                    // This line always comes last and has no trailing newline, so the detail text
                    // does not end with an empty line.
                    builder.append("The minimum payment fee is ").append(AmountFormatter.formatCurrency(minAmount, false)).toString()

                    holder.setText(R.id.tvDetail,builder.toString())
                    holder.setGone(R.id.tvDetail, false)
                }
            }
        }
    }
}
