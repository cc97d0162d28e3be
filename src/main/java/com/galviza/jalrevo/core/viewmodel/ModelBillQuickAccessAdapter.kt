/*
 * Binds each biller access item in a list to its icon. At bind time it picks the dark image when
 * useDarkImage is on and the item has a non-empty dark image, and falls back to the regular image
 * otherwise.
 */
package com.galviza.jalrevo.core.viewmodel

import android.text.TextUtils
import android.widget.ImageView
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BillerAccessItem
import com.galviza.jalrevo.custom_view.utils.getDp

class ModelBillQuickAccessAdapter : BaseQuickAdapter<BillerAccessItem, BaseViewHolder>(LayoutIds.core_layout_biller_quick_access_item, null) {
    /**
     * Read in convert, so changing it affects only rows bound afterwards.
     */
    var useDarkImage = false
    override fun convert(holder: BaseViewHolder, item: BillerAccessItem) {
        val ivIcon = holder.getViewOrNull<ImageView>(ViewIds.iv_icon)

        // For example, with dark mode on and an empty darkImage, the regular image is used.
        val imgUrl = if (useDarkImage && !TextUtils.isEmpty(item.darkImage)) {
            item.darkImage
        } else {
            item.image
        }

        // With no usable URL the icon is not loaded at all.
        if (!TextUtils.isEmpty(imgUrl)) {
            CommonUtils.loadImageWithSize(ivIcon, imgUrl, Int.MIN_VALUE, 60.getDp())
        }
    }
}
