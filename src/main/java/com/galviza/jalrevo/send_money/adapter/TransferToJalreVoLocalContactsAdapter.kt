/*
 * Shows local contacts in a flat list, each with avatar, name, formatted phone, and either an
 * invite button or a member label, whose taps are reported as child clicks. Every item must be a
 * `LocalContactsResp.LocalContactBean`, or the cast fails. The last row gets a background with
 * rounded bottom corners, so the list ends in a rounded card edge; other rows get a plain light
 * background.
 */
package com.galviza.jalrevo.send_money.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.theme.ColorRes2 as ColorResources
import com.galviza.jalrevo.core.util.GroupNameUtils
import com.galviza.jalrevo.core.util.ImageLoader
import app.resources.DrawableRes2
import com.galviza.jalrevo.send_money.bean.resp.LocalContactsResp
import app.resources8.LayoutIds
import app.resources8.ViewIds

class TransferToJalreVoLocalContactsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    LayoutIds.sm_item_transfer_to_jalrevo_home_local_contacts
) {
    init {
        // Invite taps go to the child-click listener rather than the row click.
        addChildClickViewIds(ViewIds.tv_invite)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val contactData = item as LocalContactsResp.LocalContactBean
        ImageLoader.loadPortrait(holder.getView(ViewIds.iv_avatar), contactData.headPortrait)
        holder
            .setText(ViewIds.tv_name, if (contactData.fullName.isNullOrEmpty()) contactData.phone?.let { GroupNameUtils.formatPhone(it) } ?: "" else contactData.fullName)
            .setText(ViewIds.tv_account, contactData.phone?.let { GroupNameUtils.formatPhone(it) } ?: "")
            .setGone(ViewIds.tv_invite, contactData.isJalrevo == true)
            .setGone(ViewIds.tv_jalrevo_user, contactData.isJalrevo == false)
            .setBackgroundResource(ViewIds.cl_root,
                if (holder.adapterPosition == data.size - 1) {
                    DrawableRes2.cv_rect_bg_white_corner_bl_br_12
                } else {
                    ColorResources.ppColorBackgroundLight
                })
    }
}
