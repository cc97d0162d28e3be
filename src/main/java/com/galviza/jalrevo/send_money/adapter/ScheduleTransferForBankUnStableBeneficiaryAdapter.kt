/*
 * Binds recipients into rows that show an avatar, an optional nickname, the bank name with the
 * account number passed to formatNameWithLast4, and a tag icon for tagType 1. Each row is rebuilt
 * from its own item on every bind, so no state is shared between rows.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import androidx.datastore.preferences.protobuf.UiHelpers
import app.resources9.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.RecipientListResp

class ScheduleTransferForBankUnStableBeneficiaryAdapter :
    BaseQuickAdapter<RecipientListResp.RecipientBean, BaseViewHolder>(LayoutIds.sm_item_schedule_transfer_for_bank_unstable_beneficiary) {

    override fun convert(holder: BaseViewHolder, item: RecipientListResp.RecipientBean) {
        UiHelpers.loadImage(
            holder.getView(ViewIds.ivRecentlyBank),
            item.recipientHeadImage
        )
        // A null or empty nickname hides tvRecentlyBankName rather than leaving a blank line. The
        // text is still set first, so it is current whenever the view is shown.
        holder.setText(ViewIds.tvRecentlyBankName, item.recipientNickname)
            .setGone(
                ViewIds.tvRecentlyBankName,
                TextUtils.isEmpty(item.recipientNickname)
            ).setText(
                ViewIds.tvReceiptName,
                CommonUtils.formatNameWithLast4(
                    item.recipientBankName,
                    item.recipientAccountNumber
                )
            )
        // Rows are recycled, so both branches are needed. Without the else branch, a tag shown for
        // an earlier tagType 1 item would stay visible on a row now bound to a different
        // recipient.
        if (item.tagType == 1) {
            // The view is made visible before the sm_ic_my_own drawable is set, so the icon
            // appears from the same bind.
            holder.setGone(ViewIds.iv_tag, false).setImageResource(
                ViewIds.iv_tag,
                DrawableIds.sm_ic_my_own
            )
        } else {
            holder.setGone(ViewIds.iv_tag, true)
        }
    }

}
