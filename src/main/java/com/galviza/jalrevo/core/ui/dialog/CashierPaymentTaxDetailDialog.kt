/*
 * Shows the payer's tax lines and the total payer tax in a dialog. initViews binds the layout,
 * puts FeeAdapter on a vertical list and lets both the close icon and the confirm button dismiss.
 * update later fills the list from a CashierTaxDetailBean, so it has no effect before initViews.
 * Each row shows a title, a formatted tax amount and a remark when one exists.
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
import com.galviza.jalrevo.core.bean.cashier.CashierTaxDetailBean
import com.galviza.jalrevo.core.databinding.CoreLayoutPaymentTaxDetailDialogBinding
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class CashierPaymentTaxDetailDialog(context: Context) :
    BaseDialog(context, LayoutIds.core_layout_payment_tax_detail_dialog, Style.BaseDialogTheme),
    View.OnClickListener {

    private var binding: CoreLayoutPaymentTaxDetailDialogBinding? = null

    private var mAdapter: FeeAdapter? = null

    override fun initViews() {
        binding = CoreLayoutPaymentTaxDetailDialogBinding.bind(findViewById(ViewIds.viewRoot))
        mAdapter = FeeAdapter(LayoutIds.core_layout_tax_detail_item, null)
        binding?.feeList?.apply {
            layoutManager = LinearLayoutManager(this@CashierPaymentTaxDetailDialog.context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        binding?.ivClose?.setOnClickListener(this)
        binding?.tvConfirm?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        dismiss()
    }


    /**
     * Null data changes nothing; a null tax list becomes an empty list, which clears any rows
     * shown before, and a null total shows as zero.
     */
    fun update(data: CashierTaxDetailBean?) {
        data?.let {
            mAdapter?.setList(it.payerTaxDetails ?: ArrayList())
            binding?.tvTotalAmount?.text =
                AmountFormatter.formatCurrency(it.totalPayerTax ?: 0L, false)
        }
    }

    class FeeAdapter(layoutResId: Int, data: MutableList<CashierTaxDetailBean.TaxDetail>?) :
        BaseQuickAdapter<CashierTaxDetailBean.TaxDetail, BaseViewHolder>(layoutResId, data) {
        /**
         * A null title shows as empty text and a null taxAmount as zero.
         */
        override fun convert(holder: BaseViewHolder, item: CashierTaxDetailBean.TaxDetail) {
            holder.setText(
                ViewIds.tvName,
                item.title ?: ""
            )
            holder.setText(
                ViewIds.tvAmount,
                AmountFormatter.formatCurrency(
                    item.taxAmount ?: 0L, false
                )
            )
            // Both branches set visibility because rows are reused, so an old remark must not stay
            // visible for an item without one.
            if (!TextUtils.isEmpty(item.remark)) {
                holder.setText(ViewIds.tvDetail, item.remark)
                holder.setGone(ViewIds.tvDetail, false)
            } else {
                holder.setGone(ViewIds.tvDetail, true)
            }
        }
    }
}
