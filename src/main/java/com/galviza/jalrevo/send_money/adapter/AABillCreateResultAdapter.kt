/*
 * Fills one member row per split-bill order on the AA bill creation result screen. Each row shows
 * the avatar, display name, requester badge, phone line and amount. Every view is set on each
 * bind, so recycled rows keep nothing from earlier items.
 */
package com.galviza.jalrevo.send_money.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean
import app.event.EventPoster
import app.resources8.LayoutIds
import app.resources8.ViewIds

class AABillCreateResultAdapter : BaseQuickAdapter<SplitBillOrderBoBean, BaseViewHolder>(LayoutIds.sm_item_aabill_create_result_member){
    /**
     * The requester icon is hidden unless item.owner is true. When payerName is blank, the phone
     * view gets a non-member notice but is then hidden by the next setGone. Named payers show the
     * formatted phone, passed to the account formatter with false. The owner's amount is drawn
     * gray and other payers' amounts black.
     */
    override fun convert(holder: BaseViewHolder, item: SplitBillOrderBoBean) {
        // The avatar image comes from payerHeadPortrait through ImageLoader.
        ImageLoader.loadImage(holder.getView<ImageView>(ViewIds.iv_aabill_avartar),item.payerHeadPortrait)
        // The current user is shown as "You". Otherwise a blank payerName falls back to the
        // formatted phone, and a real name gets the JalreVo tag in brackets.
        holder.setText(ViewIds.tv_aabill_name, if (EventPoster.getUserId() == item.payerMemberId) "You" else
            if (item.payerName.isNullOrBlank()) PayStringUtils.formatPhone(item.payerPhone) else item.payerName + "(" +  item.payerJalrevoTag + ")"
        ).setGone(ViewIds.iv_requester,!item.owner)
            .setText(ViewIds.tv_aabill_phone,
                if (item.payerName.isNullOrBlank()) "This number might not be a JalreVo member"
                    else AccountNoFormatter.formatAccountNo(PayStringUtils.formatPhone(item.payerPhone),false)
            )
            .setGone(ViewIds.tv_aabill_phone,item.payerName.isNullOrBlank())
            .setText(ViewIds.tv_aabill_amount,
                AmountFormatUtils.formatAmount(item.orderAmount)
            )
            .setTextColor(ViewIds.tv_aabill_amount, ContextCompat.getColor(context,  if (item.owner) ColorRes.text_color_gray3 else ColorRes.text_color_black1) )
    }
}
