/*
 * Shows local contacts grouped under section headers, drawing headers from the title layout and
 * contacts from the contact layout. Each contact row shows an avatar, a name and a formatted
 * phone, plus either an invite button or a member label. Taps on the invite button are reported as
 * child clicks. Both headers and contacts must be `LocalContactsResp.LocalContactBean`, because
 * both bind methods cast to it.
 */
package com.galviza.jalrevo.send_money.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.GroupNameUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.send_money.bean.resp.LocalContactsResp
import app.resources8.LayoutIds
import app.resources8.ViewIds

class TransferToJalreVoContactLocalContactsAdapter : BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(
    LayoutIds.sm_select_bank_list_title_layout
) {
    init {
        // Entries reporting item type -100 inflate the contact row layout; headers use the layout
        // given to the constructor.
        addItemType(-100, LayoutIds.sm_item_transfer_to_jalrevo_contact_local_contacts)
        // Registers the invite button, so its taps go to the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(ViewIds.tv_invite)
    }

    override fun convert(holder: BaseViewHolder, item: SectionEntity) {
        val contactData = item as LocalContactsResp.LocalContactBean
        ImageLoader.loadPortrait(holder.getView(ViewIds.iv_avatar), contactData.headPortrait)
        // The name falls back to the formatted phone, then to empty. A null isJalrevo leaves both
        // labels visible.
        holder
            .setText(ViewIds.tv_name, if (contactData.fullName.isNullOrEmpty()) contactData.phone?.let { GroupNameUtils.formatPhone(it) } ?: "" else contactData.fullName)
            .setText(ViewIds.tv_account, contactData.phone?.let { GroupNameUtils.formatPhone(it) } ?: "")
            .setGone(ViewIds.tv_invite, contactData.isJalrevo == true)
            .setGone(ViewIds.tv_jalrevo_user, contactData.isJalrevo == false)
    }

    override fun convertHeader(holder: BaseViewHolder, item: SectionEntity) {
        val localContactBean = item as LocalContactsResp.LocalContactBean
        // Headers carry their section title in the same bean's `header` field.
        holder.setText(ViewIds.title_tv, localContactBean.header)
    }
}
