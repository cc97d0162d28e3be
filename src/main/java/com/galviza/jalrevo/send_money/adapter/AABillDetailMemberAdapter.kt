/*
 * Fills member rows on the AA bill detail screen, one per split-bill order. Each row shows the
 * avatar, name, paid or unpaid status, amount and an optional points label. One paid flag drives
 * the status text and both highlight colors, while the points label uses its own status test.
 */
package com.galviza.jalrevo.send_money.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean
import app.event.EventPoster
import app.resources9.ResourceIds as CoreStringIds
import status.OrderStatus2 as OrderStatus
import app.resources8.LayoutIds
import app.account.res.StringIds
import app.resources8.ViewIds

class AABillDetailMemberAdapter : BaseQuickAdapter<SplitBillOrderBoBean, BaseViewHolder>(LayoutIds.sm_item_aabill_detail_member){
    /**
     * The name rule matches the creation-result adapter: the current user is "You", a blank name
     * falls back to the formatted phone, and other names get the tag in brackets.
     */
    override fun convert(holder: BaseViewHolder, item: SplitBillOrderBoBean) {
        ImageLoader.loadImage(holder.getView<ImageView>(ViewIds.iv_aabill_avartar),item.payerHeadPortrait)
        // Only orderStatus 4 counts as paid. A null status compares unequal, so it shows unpaid
        // with gray status and black amount.
        val isPaid = (item.orderStatus == 4)
        // The points label shows only when awardPoint is above zero and orderStatus equals
        // OrderStatus.SUCCESS.status. A null awardPoint counts as 0 and hides the label. Its text
        // is filled either way, even when hidden.
        holder.setText(ViewIds.tv_aabill_name,
            if (EventPoster.getUserId() == item.payerMemberId) "You" else
                if (item.payerName.isNullOrBlank()) PayStringUtils.formatPhone(item.payerPhone) else item.payerName + "(" +  item.payerJalrevoTag + ")"
        ).setGone(ViewIds.iv_requester,!item.owner)
            .setText(ViewIds.tv_aabill_pay_status, if (isPaid) context.getString(CoreStringIds.core_paid) else context.getString(CoreStringIds.core_unpaid))
            .setTextColor(ViewIds.tv_aabill_pay_status,
                ContextCompat.getColor(context, if (isPaid) ColorRes.base_colorPrimary else ColorRes.text_color_gray3)
            )
            .setText(ViewIds.tv_aabill_amount,
                AmountFormatUtils.formatAmount(item.orderAmount)
            )
            .setTextColor(ViewIds.tv_aabill_amount,
                ContextCompat.getColor(context, if (isPaid) ColorRes.base_colorPrimary else ColorRes.text_color_black1)
            )

            .setGone(ViewIds.tv_earn_coin, !((item.awardPoint ?: 0) > 0 && ((item.orderStatus?.toInt() == OrderStatus.SUCCESS.status)) ))
            .setText(ViewIds.tv_earn_coin,context.getString(StringIds.sm_earn_points, item.awardPoint))
    }



}
