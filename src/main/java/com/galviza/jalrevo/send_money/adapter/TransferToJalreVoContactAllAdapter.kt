/*
 * Builds a sectioned contact list: header rows show a precomputed header text, and contact rows
 * show avatar, name, a tag icon, the account and, for some business types, a favorite toggle. The
 * filling page can jump to a letter with getPositionForLetter and receives menu and favorite taps
 * through the library's child-click listener.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.date.TransferDisplayUtils
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.CustomViewDrawableIds
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import icons.jalrevo.IconResources

class TransferToJalreVoContactAllAdapter(private val darkMode: Boolean = false) :
    BaseSectionQuickAdapter<RecipientBeanV2, BaseViewHolder>(
        LayoutIds.sm_select_bank_list_title_layout, null
    ) {

    companion object {
        const val defaultCode = 0
    }

    init {
        // Registers the contact layout for item type -100, the type the library's section entities
        // report for non-header rows; the constructor only supplies the header layout.
        addItemType(-100, LayoutIds.sm_item_transfer_to_jalrevo_contact_all)
        addChildClickViewIds(ViewIds.iivMenu, ViewIds.iivFavorite)
    }

    /** The search text the list was filtered with, set by the page that fills it. */
    var keyword: String = ""

    /**
     * Only stores the key; it triggers no rebind.
     */
    fun setSearchKey(key: String) {
        keyword = key
    }

    override fun convertHeader(viewHolder: BaseViewHolder, item: RecipientBeanV2) {
        viewHolder.setText(ViewIds.title_tv, item.header)
    }

    /**
     * Returns 0 for "#"; otherwise scans data from the start for the first entry whose fullName
     * maps to letter under indexLetter, so the first match wins, and returns -1 after a full pass
     * with no match.
     */
    fun getPositionForLetter(letter: String): Int {
        if ("#" == letter) return 0
        for (i in 0 until data.size) {
            val index =
                TransferDisplayUtils.indexLetter(data[i].fullName)
            if (index == letter) {
                return i
            }
        }
        return -1
    }

    /**
     * Example for accountNo: type 4 with an empty ppAccountNo uses lastTenChars of the phone and
     * yields an empty string when phone is null too, while type 1 uses accountNo. The title
     * prefers fullName, then the not-registered string when memberId is empty, then this
     * accountNo. The last row gets a background with rounded bottom corners, so the list ends like
     * a card.
     */
    override fun convert(holder: BaseViewHolder, item: RecipientBeanV2) {
        // Business types 2, 4 and 5 show the JalreVo account (or the phone when it is missing), others the bank account
        val accountNo: String =
            if (item.businessType == 2 || item.businessType == 5 || item.businessType==4) if (TextUtils.isEmpty(item.ppAccountNo)) item.phone?.let { AmountFormatter.lastTenChars(it) } ?: "" else item.ppAccountNo?.let { AmountFormatter.lastTenChars(it) } ?: "" else item.accountNo?.let { AmountFormatter.lastTenChars(it) } ?: ""
        AmountFormatter.loadImageWithPlaceholder(holder.getView<ImageView>(ViewIds.iv_avatar), item.headPortrait, CustomViewDrawableIds.cv_avatar_default)
        // Set title
        holder.setText(
            ViewIds.tv_name,
            (if (TextUtils.isEmpty(item.fullName)) (if (TextUtils.isEmpty(item.memberId)) context.getString(
                StringResources.sm_not_registered
            ) else accountNo) else item.fullName)
        ).setBackgroundResource(
            ViewIds.cl_root,
            if (holder.adapterPosition == data.size - 1) CustomViewDrawableIds.cv_rect_bg_white_corner_bl_br_12 else ColorRes2.ppColorBackgroundLight
        )

        // The favorite toggle shows only for types 2 and 4. Type 5 shows a JalreVo account but no
        // toggle.
        holder.setGone(
            ViewIds.iivFavorite,
            item.businessType != 2 && item.businessType != 4
        )
            .setImageDrawable(
                ViewIds.iivFavorite,
                IconicsDrawable(
                    context,
                    if (item.favorite == true) IconResources.pay_Like else IconResources.pay_LikeOutline
                ).apply { }
            )

        // Icon priority: the relationship picture (the dark variant only when darkMode is set and
        // it is non-empty), then accountMark; otherwise the view is hidden and its drawable
        // cleared so recycled rows do not keep an old icon.
        val ivTag = holder.getView<ImageView>(ViewIds.iv_tag)
        val relationshipIcon = if (darkMode && !TextUtils.isEmpty(item.relationshipDarkPic))  item.relationshipDarkPic else item.relationshipPic
        if (!TextUtils.isEmpty(relationshipIcon)) {
            AmountFormatter.loadRemoteImage(ivTag, relationshipIcon)
            ivTag.visible()
        } else if (!TextUtils.isEmpty(item.accountMark)){
            AmountFormatter.loadRemoteImage(ivTag, item.accountMark)
            ivTag.visible()
        }  else {
            ivTag.gone()
            ivTag.setImageDrawable(null)
        }

        // For a registered contact without a name, this repeats the value already used as the
        // title.
        holder.getView<TextView>(ViewIds.tv_account).setText(accountNo)
    }

}
