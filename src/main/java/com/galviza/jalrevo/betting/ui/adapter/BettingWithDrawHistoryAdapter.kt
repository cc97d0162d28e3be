/*
 * Reuses BillerHistoryAdapter's row binding for betting withdrawals, then replaces the amount with
 * a plus-prefixed formatted value and the content with a withdraw message naming the biller;
 * showAccount returns false.
 */
package com.galviza.jalrevo.betting.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.adapter.BillerHistoryAdapter
import app.resources2.StringResources
import app.resources2.ViewIds
import app.util.CommonUtils

class BettingWithDrawHistoryAdapter : BillerHistoryAdapter() {

    override fun bindHistoryItem(holder: BaseViewHolder, item: BillerHistoryItemBean) {
        // The base binding runs first, so the two setText calls below overwrite what it wrote.
        super.bindHistoryItem(holder, item)
        holder.setText(
            ViewIds.tv_history_pay_amount,
            "+${CommonUtils.formatAmount(item.payAmount ?: 0L)}"
        )?.setText(
            ViewIds.tv_history_content,
            context.getString(StringResources.qt_s_account_withdraw, item.billerName).orEmpty()
        )
    }


    override fun showAccount(): Boolean {
        return false
    }
}
