/*
 * Binds each bottom-menu entry to a row with a remote icon, a title, a subhead and an optional
 * corner-mark image. The darkMode flag, fixed at construction, decides whether the dark or the
 * light image fields are used. Empty text falls back to an empty string, and the corner mark stays
 * hidden unless its URL is present, so a recycled row never keeps an earlier item's values.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.AirtimeBottomMenuBean

class AirtimeBottomMenuAdapter(val darkMode: Boolean) :
    BaseQuickAdapter<AirtimeBottomMenuBean, BaseViewHolder>(LayoutRes.qt_airtime_menu_item) {
    override fun convert(holder: BaseViewHolder, item: AirtimeBottomMenuBean) {

        val ivMenu: ImageView = holder.getView(ViewIds.ami_menu_iv)
        // Clearing the drawable first means a row with no icon for the current mode shows nothing,
        // not the previous item's icon.
        ivMenu.setImageDrawable(null)
        if (darkMode) {
            if (!TextUtils.isEmpty(item.darkIcon)) {
                CommonUtils.loadRemoteImage(ivMenu, item.darkIcon)
            }
        } else {
            if (!TextUtils.isEmpty(item.icon)) {
                CommonUtils.loadRemoteImage(ivMenu, item.icon)
            }
        }


        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(ViewIds.ami_menu_tv, item.title)
        } else {
            holder.setText(ViewIds.ami_menu_tv, "")
        }
        if (!TextUtils.isEmpty(item.subhead)) {
            holder.setText(ViewIds.ami_desc_tv, item.subhead)
        } else {
            holder.setText(ViewIds.ami_desc_tv, "")
        }
        val ivTag: ImageView = holder.getView(ViewIds.ami_tag_iv)
        // The tag is hidden by default and shown again only after an image load starts for a
        // non-empty corner mark.
        holder.setGone(ViewIds.ami_tag_iv, true)
        if (darkMode) {
            if (!TextUtils.isEmpty(item.darkCornerMark)) {
                CommonUtils.loadRemoteImage(ivTag, item.darkCornerMark)
                holder.setGone(ViewIds.ami_tag_iv, false)
            }
        } else {
            if (!TextUtils.isEmpty(item.cornerMark)) {
                CommonUtils.loadRemoteImage(ivTag, item.cornerMark)
                holder.setGone(ViewIds.ami_tag_iv, false)
            }
        }
    }
}
