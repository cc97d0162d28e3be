/*
 * Binds the avatars of people already added to a bill split; the avatar and the delete icon are
 * registered for child clicks. A row whose payer is currentMemberId reads "You". Other rows show
 * the payer's name, or the formatted phone when the name is blank, and the delete icon is hidden
 * unless the item allows deletion.
 */
package com.galviza.jalrevo.send_money.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean
import app.resources7.LayoutIds
import app.resources8.ViewIds

class AABillSelectedUsersAdapter : BaseQuickAdapter<SplitBillOrderBoBean, BaseViewHolder>(
    LayoutIds.sm_item_selected_user) {

    /**
     * Read once from the logged-in user when the adapter is built; reassign it before binding if
     * the viewer differs.
     */
    var currentMemberId: String = BaseApplication.get().user.memberId

    init {
        addChildClickViewIds(ViewIds.iv_aabill_avartar, ViewIds.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: SplitBillOrderBoBean) {
        holder.setText(
            ViewIds.tv_aabill_name,
            if (currentMemberId == item.payerMemberId) {
                "You"
            } else {
                if (item.payerName.isNullOrBlank()) {
                    PayStringUtils.formatPhoneNumber(item.payerPhone)
                } else {
                    item.payerName
                }
            }
        ).setGone(ViewIds.iv_delete, !item.isCanDelete)
        ImageLoader.loadImage(holder.getView(ViewIds.iv_aabill_avartar), item.payerHeadPortrait)
    }

}
