/*
 * Renders bank rows with a logo, the bank name and an optional mark image; darkMode is fixed when
 * the adapter is built and only decides which mark URL is used.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BankInfo

class TransferMatchedBankAdapter(private val darkMode: Boolean = false) : BaseQuickAdapter<BankInfo, BaseViewHolder>(
    LayoutIds.sm_item_transfer_matched_bank, null) {

    override fun convert(holder: BaseViewHolder, item: BankInfo) {
        val bankIcon: ImageView = holder.getView(ViewIds.iv_bank)
        AmountFormatter.loadBankLogo(bankIcon, item.bankUrl)
        holder.setText(ViewIds.tv_bank_name, item.bankName)
        // Example: darkMode true with an empty bankDarkMark falls back to bankMark; if the chosen
        // mark is empty too, the mark view is hidden, and both branches set visibility so recycled
        // rows are reset.
        val bankMark = if (darkMode && !TextUtils.isEmpty(item.bankDarkMark)) item.bankDarkMark else   item.bankMark
        if (!TextUtils.isEmpty(bankMark)) {
            holder.setGone(ViewIds.iv_requester, false)
            AmountFormatter.loadRemoteImage(holder.getView<ImageView>(ViewIds.iv_requester), bankMark)
        } else {
            holder.setGone(ViewIds.iv_requester, true)
        }
    }
}
