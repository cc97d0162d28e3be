/*
 * Shows a tax breakdown in a dialog. initViews binds the layout and sets up a vertical list with
 * its adapter. update then fills the list and the total, title and name texts from a TaxItem.
 * update reaches views only through the binding and adapter that initViews creates, so a call made
 * before initViews changes nothing.
 */
package com.galviza.jalrevo.cash_in.ui.dialog

import adapter.CashInTaxItemAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.cash_in.bean.TaxItem
import com.galviza.jalrevo.cash_in.databinding.CiLayoutCashInTaxDetailDialogBinding
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class CashInTaxDetailDialog constructor(context: Context) :
    BaseDialog(context, LayoutRes.ci_layout_cash_in_tax_detail_dialog, Style.BaseDialogTheme),
    View.OnClickListener {

    private var binding: CiLayoutCashInTaxDetailDialogBinding? = null
    private var mAdapter: CashInTaxItemAdapter? = null

    override fun initViews() {
        binding = CiLayoutCashInTaxDetailDialogBinding.bind(findViewById(ViewIdRes.viewRoot))
        // The adapter starts with no rows; update supplies them through setList.
        mAdapter = CashInTaxItemAdapter(LayoutRes.ci_layout_cash_in_tax_detail_item, null)
        binding?.feeList?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding?.feeList?.adapter = mAdapter
        binding?.ivClose?.setOnClickListener(this)
        binding?.tvConfirm?.setOnClickListener(this)
    }

    /**
     * The close icon and the confirm text share this handler, and it does not check which view was
     * clicked.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    fun update(data: TaxItem?) {
        // A null item leaves every view as it was, so content from an earlier call stays.
        if (data == null) return
        // A missing fee list is passed as an empty list, which clears rows left by an earlier
        // update.
        mAdapter?.setList(data.subFeeList ?: mutableListOf())
        // A missing total is formatted as 0.
        binding?.tvTotalAmount?.text = AmountFormatter.formatCurrency(data.subTotalFee ?: 0L, false)
        binding?.tvTitle?.text = data.subTotalFeeTitle ?: ""
        binding?.tvTotalName?.text = data.subTotalFeeName ?: ""
    }

}
