package com.galviza.jalrevo.account.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.AccountHistoryListRsp

/** The answers of one account-history question, each shown with its check state. */
class AccountHistoryRspAdapter :
    BaseQuickAdapter<AccountHistoryListRsp.ItemListBean, BaseViewHolder>(R.layout.ac_item_verify_account_history) {
    override fun convert(holder: BaseViewHolder, item: AccountHistoryListRsp.ItemListBean) {
        val answer = holder.getView<CheckBox>(R.id.cbAnswer)
        answer.text = item.itemName ?: ""
        answer.isChecked = item.check
    }
}
