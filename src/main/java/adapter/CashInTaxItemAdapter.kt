package adapter

import app.resources4.ViewIdRes
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.cash_in.bean.SubTaxItem

/**
 * One row per fee of the tax breakdown: its name, its amount (a missing fee shows as zero, as the
 * dialog's total does) and its description, hidden when there is none.
 */
class CashInTaxItemAdapter(layoutResId: Int, data: MutableList<SubTaxItem>?) :
    BaseQuickAdapter<SubTaxItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SubTaxItem) {
        holder.setText(ViewIdRes.tvName, item.feeName ?: "")
        holder.setText(ViewIdRes.tvAmount, AmountFormatter.formatCurrency(item.fee ?: 0L, false))
        holder.setText(ViewIdRes.tvFeeTips, item.feeDesc ?: "")
        holder.setGone(ViewIdRes.tvFeeTips, item.feeDesc.isNullOrEmpty())
    }
}
