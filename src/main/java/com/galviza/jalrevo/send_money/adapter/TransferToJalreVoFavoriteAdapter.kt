/*
 * Binds each recipient in a favorites list into one row: an avatar with a default placeholder, a
 * name that falls back to the formatted phone, an optional tag image and an account string.
 * BaseQuickAdapter calls convert once for each row it binds. The last row gets a drawable with
 * rounded bottom corners, while every other row gets a plain background colour. isDarkMode is
 * fixed at construction and only changes which tag image URL is chosen.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils.formatPhoneForDisplay
import util.lastTenChars
import app.util.CommonUtils.loadImageWithPlaceholder
import app.util.loadRemoteImage
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2

class TransferToJalreVoFavoriteAdapter(
    private val isDarkMode: Boolean = false
) : BaseQuickAdapter<RecipientBeanV2, BaseViewHolder>(
    LayoutIds.sm_item_transfer_to_jalrevo_home_favorite
) {
    override fun convert(holder: BaseViewHolder, item: RecipientBeanV2) {

        loadImageWithPlaceholder(
            holder.getView(ViewIds.iv_avatar),
            item.headPortrait,
            DrawableIds.cv_avatar_default
        )
        // setText returns the holder, so the chained setBackgroundResource acts on the same row.
        // Only the final item matches data.size - 1 (for example, position 4 of 5), so only that
        // row gets the rounded-bottom drawable.
        holder.setText(ViewIds.tv_name, if (TextUtils.isEmpty(item.fullName)) {
            formatPhoneForDisplay(item.phone)

        } else {
            item.fullName
        })
            .setBackgroundResource(ViewIds.cl_root, if (holder.adapterPosition == data.size - 1) {
                DrawableIds.cv_rect_bg_white_corner_bl_br_12
            } else {
                ColorRes2.ppColorBackgroundLight
            })

        val ivTag = holder.getView(ViewIds.iv_tag) as ImageView
        // The dark picture is used only when dark mode is on and that picture is non-empty.
        // Otherwise relationshipPic is used, even when it is empty.
        val imgUrl = if(isDarkMode && !TextUtils.isEmpty(item.relationshipDarkPic)){
            item.relationshipDarkPic
        }else{
            item.relationshipPic
        }
        // The tag falls back from the relationship picture to accountMark and then to hiding the
        // view. Clearing the drawable in the hidden case stops a recycled holder from keeping the
        // previous row's image.
        if(!TextUtils.isEmpty(imgUrl)) {
            loadRemoteImage(ivTag, imgUrl)
            ivTag.visible()
        }else if(!TextUtils.isEmpty(item.accountMark)){
            loadRemoteImage(ivTag, item.accountMark)
            ivTag.visible()
        }else{
            ivTag.gone()
            ivTag.setImageDrawable(null)
        }

        val tvAccount = holder.getView(ViewIds.tv_account) as TextView
        val tempAccountSb = StringBuilder()
        // Business types 2, 4 and 5 show the JalreVo account number, or the phone when that is
        // empty. All other types show getAccountNo. A null value yields empty text.
        if(item.businessType == 2 || item.businessType == 5
            ||
            item.businessType == 4
        ){
            // An empty ppAccountNo falls back to the phone, and either value is passed through
            // lastTenChars before display.
            if (TextUtils.isEmpty(item.ppAccountNo)) {
                tempAccountSb.append(item.phone?.let { lastTenChars(it) } ?: "")
            } else {
                tempAccountSb.append(item.ppAccountNo?.let { lastTenChars(it) } ?: "")
            }
        }else {
            tempAccountSb.append(item.accountNo?.let { lastTenChars(it) } ?: "")
        }
        tvAccount.text = tempAccountSb.toString()
    }
}
