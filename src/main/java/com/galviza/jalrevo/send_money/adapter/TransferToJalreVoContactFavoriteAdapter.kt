/*
 * Draws a flat list of favorite contacts with avatar, name, tag icon, account and favorite icon,
 * and passes menu and favorite taps to the library's child-click listener. It follows the
 * all-contacts rows, except that the name falls back to a formatted phone and the favorite view's
 * visibility is left to the layout.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.CustomViewDrawableIds
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import icons.jalrevo.IconResources

class TransferToJalreVoContactFavoriteAdapter(private val darkMode: Boolean = false) :
    BaseQuickAdapter<RecipientBeanV2, BaseViewHolder>(
        LayoutIds.sm_item_transfer_to_jalrevo_contact_favorite, null
    ) {

    companion object {
        const val defaultCode = 0
    }

    init {
        addChildClickViewIds(ViewIds.iivMenu, ViewIds.iivFavorite)
    }

    /**
     * The last row, where adapterPosition equals data.size - 1, gets the bottom-rounded background
     * and all others the plain light colour; the favorite icon is filled only when favorite is
     * exactly true, so null shows the outline.
     */
    override fun convert(holder: BaseViewHolder, item: RecipientBeanV2) {

        val avatarIv = holder.getView<ImageView>(ViewIds.iv_avatar)
        AmountFormatter.loadImageWithPlaceholder(avatarIv,item.headPortrait,CustomViewDrawableIds.cv_avatar_default)

        //// Set title
        holder.setText(
            ViewIds.tv_name,
            (if (TextUtils.isEmpty(item.fullName)) (if (TextUtils.isEmpty(item.memberId)) context.getString(
                StringResources.sm_not_registered
            ) else AmountFormatter.formatPhoneForDisplay(item.phone)) else item.fullName)
        )
            .setBackgroundResource(
                ViewIds.cl_root,
                if (holder.adapterPosition == data.size - 1) CustomViewDrawableIds.cv_rect_bg_white_corner_bl_br_12 else ColorRes2.ppColorBackgroundLight
            )
            .setImageDrawable(
                ViewIds.iivFavorite,
                IconicsDrawable(
                    context,
                    if (item.favorite == true) IconResources.pay_Like else IconResources.pay_LikeOutline
                ).apply { }
            )

        val ivTag = holder.getView<ImageView>(ViewIds.iv_tag)
        // Icon priority: the relationship picture (the dark variant only when darkMode is set and
        // it is non-empty), then accountMark; otherwise the icon is hidden and its drawable
        // cleared.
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


        // Business types 2, 4 and 5 show the JalreVo account (or the phone when it is missing), others the bank account
        val accountNo =
            if (item.businessType == 2 || item.businessType == 5 || item.businessType == 4) if (TextUtils.isEmpty(item.ppAccountNo)) item.phone?.let { AmountFormatter.lastTenChars(it) } ?: "" else item.ppAccountNo?.let { AmountFormatter.lastTenChars(it) } ?: "" else item.accountNo?.let { AmountFormatter.lastTenChars(it) } ?: ""
        // The line is empty for types 2, 4 or 5 with an empty ppAccountNo and a null phone, and
        // for other types with a null accountNo.
        holder.getView<TextView>(ViewIds.tv_account).setText(accountNo)
    }
}
