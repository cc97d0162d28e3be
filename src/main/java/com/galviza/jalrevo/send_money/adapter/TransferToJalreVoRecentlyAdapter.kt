/*
 * Binds recent recipients into rows, using the same avatar, background, tag and account logic as
 * the favorites list. On top of that it shows an unregistered label when a recipient has no name
 * and no memberId, an optional favorite prompt, and an optional last-transfer time line. Taps on
 * the prompt container are registered as child clicks in init, so the host receives them through
 * the adapter's child-click listener. showLastTransferTime and isDarkMode are set once at
 * construction and are read on every bind.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import util.formatDateMmDdYyyy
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

class TransferToJalreVoRecentlyAdapter(
    private val showLastTransferTime: Boolean = false,
    private val isDarkMode: Boolean = false
) : BaseQuickAdapter<RecipientBeanV2, BaseViewHolder>(
    LayoutIds.sm_item_transfer_to_jalrevo_home_recently,
    null
) {

    init {
        // This registration makes the adapter's child-click listener fire for taps on the prompt
        // container. Rows without a toFavoriteTip hide that container, so they cannot produce this
        // click.
        addChildClickViewIds(ViewIds.cl_favorit_set_up)
    }

    override fun convert(holder: BaseViewHolder, item: RecipientBeanV2) {

        loadImageWithPlaceholder(
            holder.getView(ViewIds.iv_avatar),
            item.headPortrait,
            DrawableIds.cv_avatar_default
        )
        // When there is no full name, an empty memberId marks the recipient as not registered and
        // shows the sm_not_registered string. Otherwise the name falls back to the formatted
        // phone.
        holder.setText(ViewIds.tv_name, if (TextUtils.isEmpty(item.fullName)) {
            if (TextUtils.isEmpty(item.memberId)) context.getString(StringResources.sm_not_registered)
            else formatPhoneForDisplay(item.phone)

        } else {
            item.fullName
        })
            .setBackgroundResource(ViewIds.cl_root, if (holder.adapterPosition == data.size - 1) {
            DrawableIds.cv_rect_bg_white_corner_bl_br_12
        } else {
            ColorRes2.ppColorBackgroundLight
        })

        val ivTag = holder.getView(ViewIds.iv_tag) as ImageView
        // The dark picture applies only in dark mode and only when it is non-empty. Otherwise
        // relationshipPic is used, even if it is empty.
        val imgUrl = if(isDarkMode && !TextUtils.isEmpty(item.relationshipDarkPic)){
            item.relationshipDarkPic
        }else{
            item.relationshipPic
        }
        // The tag tries the relationship picture, then accountMark, then hides itself. The
        // drawable is cleared on hide so a recycled row does not show the previous item's tag.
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
        run {
            // Business types 2, 4 and 5 show the JalreVo number or the phone; other types show
            // getAccountNo.
            if(item.businessType == 2 || item.businessType == 5
                ||
                item.businessType == 4
            ){
                if (TextUtils.isEmpty(item.ppAccountNo)) {
                    tempAccountSb.append(item.phone?.let { lastTenChars(it) } ?: "")
                } else {
                    tempAccountSb.append(item.ppAccountNo?.let { lastTenChars(it) } ?: "")
                }
            }else {
                tempAccountSb.append(item.accountNo?.let { lastTenChars(it) } ?: "")
            }
        }
        tvAccount.text = tempAccountSb.toString()

        // Visibility is set in both branches, so a recycled holder never carries over the prompt
        // state of the item it showed before.
        if (TextUtils.isEmpty(item.toFavoriteTip)) {
            holder.setGone(ViewIds.cl_favorit_set_up, true)
        } else {
            holder.setGone(ViewIds.cl_favorit_set_up, false).setText(
                ViewIds.tv_favorit_tip, item.toFavoriteTip
            )
        }
        // A null orderTime counts as 0, so null, zero and negative times all hide the line. For a
        // positive time, the text is orderTimeDesc, a space, and then the date from
        // formatDateMmDdYyyy.
        if(showLastTransferTime && (item.orderTime ?: 0L) > 0L){
            holder.setText(
                ViewIds.tvLastTransferTime,
                "${item.orderTimeDesc} ${formatDateMmDdYyyy(item.orderTime ?: 0L)}"
            ).setGone(ViewIds.tvLastTransferTime,false)
        }else{
            holder.setGone(ViewIds.tvLastTransferTime,true)
        }
    }
}
