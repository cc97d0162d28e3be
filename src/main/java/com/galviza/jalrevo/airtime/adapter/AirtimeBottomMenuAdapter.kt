/*
 * Binds one bottom-menu entry per AirtimeBottomMenuBean: it picks the dark or light icon from the
 * isDarkMode flag fixed at construction, fills the title and subhead text, and controls a tag
 * label. The tag is driven by a shared-preferences boolean that starts true and is set to false
 * during binding. So whether the tag appears depends on how many times a TechShare row has been
 * bound, counted across app sessions.
 */
package com.galviza.jalrevo.airtime.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.AirtimeBottomMenuBean
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.core.util.ImageLoader
import app.resources11.IdRes
import mainres.LayoutRes2
import fk.StringRes

class AirtimeBottomMenuAdapter(
    val isDarkMode: Boolean
) : BaseQuickAdapter<AirtimeBottomMenuBean, BaseViewHolder>(
    LayoutRes2.qt_airtime_menu_item
) {

    override fun convert(holder: BaseViewHolder, item: AirtimeBottomMenuBean) {
        val image = holder.getView<ImageView>(IdRes.ami_menu_iv)
        // Only the icon that matches the current mode is loaded, and an empty URL leaves the
        // ImageView untouched.
        if(isDarkMode) {
            if (!TextUtils.isEmpty(item.darkIcon)) {
                ImageLoader.loadImage(image, item.darkIcon)
            }
        }else{
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoader.loadImage(image, item.icon)
            }
        }
        if(!TextUtils.isEmpty(item.title)) {
            holder.setText(IdRes.ami_menu_tv, item.title)
        }
        if(!TextUtils.isEmpty(item.subhead)) {
            holder.setText(IdRes.ami_desc_tv, item.subhead)
        }

        // The "new" tag is shown only until the TechShare item has been rendered once
        if("TechShare".equals(item.code,ignoreCase = true)){
            // Defaults to true when the key has never been written, so the very first bind shows
            // the tag.
            val aBoolean = SPUtils.getInstance().getBoolean("key_show_fist_tech_share", true)
            if(aBoolean){
                holder.setText(IdRes.ami_tag_tv,context.getString(StringRes.qt_new_lowercase))
                holder.setGone(IdRes.ami_tag_tv,false)
            }else{
                holder.setGone(IdRes.ami_tag_tv,true)
            }
            // Written on every TechShare bind, so any later bind of the same row, such as after
            // scrolling back, hides the tag.
            SPUtils.getInstance().put("key_show_fist_tech_share", false)
        }else{
            holder.setGone(IdRes.ami_tag_tv,true)
        }
    }
}
