/*
 * Fills a paged list of bank transfer orders. Each row shows payee bank and status icons, the
 * payee name, bank name, card number in groups of three, a relative update time and the amount.
 * LoadMoreModule lets the owning screen attach paging to the list.
 */
package com.galviza.jalrevo.send_money.adapter

import android.widget.ImageView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp

class ScheduleTransferForBankUnstableOrderAdapter : BaseQuickAdapter<ScheduleTransferForBankUnstableOrderResp, BaseViewHolder>(LayoutIds.sm_item_schedule_transfer_for_bank_unstable), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ScheduleTransferForBankUnstableOrderResp) {
        // The layout may lack iv_bank or iv_status, so each image is loaded only when
        // getViewOrNull finds its view. The row still binds when an icon view is absent.
        if (holder.getViewOrNull<ImageView>(ViewIds.iv_bank) != null) {
            CommonUtils.loadRemoteImage(
                holder.getView(ViewIds.iv_bank),
                item.payeeBankUrl
            )
        }
        holder.getViewOrNull<ImageView>(ViewIds.iv_status)?.let {
            CommonUtils.loadRemoteImage(
                it,
                item.payStatusUrl
            )
        }

        // The card number follows the bank name after a " | " separator. A null updateTime or
        // amount becomes 0 before formatting, so formatRelativeDateTime and formatCurrency always
        // receive a number.
        holder.setText(ViewIds.tv_bank_account_name, "To ${item.payeeFullName}")
            .setText(ViewIds.tv_bank_name, item.payeeBankName)
            .setText(
                ViewIds.tv_bank_account,
                " | ${AppCommonUtils.formatGroupsOfThree(item.payeeBankCardNo)}"
            )
            .setText(
                ViewIds.tv_create_time,
                CommonUtils.formatRelativeDateTime((item.updateTime ?: 0L))
            )
            .setText(
                ViewIds.tv_amount,
                CommonUtils.formatCurrency((item.amount ?: 0L), false)
            )
    }

}
