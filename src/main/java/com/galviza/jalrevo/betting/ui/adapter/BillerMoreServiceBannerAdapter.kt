/*
 * Loads one banner image per BillerAccessItem, choosing darkImage when darkMode is on and that URL
 * is non-empty, and image otherwise; a null result is passed as an empty string.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BillerAccessItem
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils

class BillerMoreServiceBannerAdapter :
    BaseQuickAdapter<BillerAccessItem, BaseViewHolder>(LayoutRes.qt_item_biller_service_banner) {

    /**
     * Read during convert, so a change affects only rows bound after it unless the list is
     * rebound.
     */
    var darkMode = false

    override fun convert(holder: BaseViewHolder, item: BillerAccessItem) {
        CommonUtils.loadRemoteImage(
            holder.getView<ImageView>(ViewIds.bannerIv),
            (if (this.darkMode && !TextUtils.isEmpty(item.darkImage)
            ) {
                item.darkImage
            } else {
                item.image
            }) ?: ""
        )

    }
}
