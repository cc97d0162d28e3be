/*
 * Shows a banner-style data bundle offer, an image that links elsewhere, as one row type in a
 * multi-type list. convert picks the banner image for the current theme and loads it along with an
 * optional corner badge. onChildClick passes a tapped banner to the custom-jump callback and
 * records the same click event that the other offer rows use.
 */
package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import callbacks.ContextMenuHandler
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.BaseDataBundleItemBean
import com.galviza.jalrevo.teller.bean.DataBundleSpecialItem
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.gone
import app.view.visible

class DataBundleCustomJumpProvider(
    private val getItemClick: ContextMenuHandler
) : BaseItemProvider<BaseDataBundleItemBean>() {

    init {
        // Registering the banner is what makes onChildClick fire on a tap.
        addChildClickViewIds(ViewIds.bannerIv)
    }

    /**
     * 特殊样式
     * 5: 特殊样式
     * */
    override val itemViewType: Int
        get() = 5

    override val layoutId: Int
        get() = LayoutRes.qt_data_bundle_item_custom_jump

    override fun convert(helper: BaseViewHolder, item: BaseDataBundleItemBean) {
        val bean = item as? DataBundleSpecialItem
        if (bean != null) {
            val imageBanner: ImageView = helper.getView(ViewIds.bannerIv)
            // The dark image is used only when dark mode is on and a dark URL exists. In dark mode
            // with an empty darkImageUrl, the light imageUrl is used instead.
            val imageUrl = if (!TextUtils.isEmpty(bean.darkImageUrl) &&
                AppCommonUtils.isDarkMode()
            ) {
                bean.darkImageUrl
            } else {
                bean.imageUrl
            }
            // With neither URL set the banner is hidden, which also leaves the row with nothing to
            // tap.
            if (!TextUtils.isEmpty(imageUrl)) {
                imageBanner.visible()
                CommonUtils.loadImageWithSize(imageBanner, imageUrl, Int.MIN_VALUE, 114.dp)
            } else {
                imageBanner.gone()
            }
            // 设置角标
            val imageCornerMarkIV: ImageView = helper.getView(ViewIds.remarkIv)
            // The badge is shown and loaded only for a non-empty cornerMark and hidden otherwise,
            // so a reused row never keeps the previous badge.
            if (!TextUtils.isEmpty(bean.cornerMark)) {
                imageCornerMarkIV.visible()
                CommonUtils.loadImageWithSize(imageCornerMarkIV, bean.cornerMark, Int.MIN_VALUE, 36.dp)
            } else {
                imageCornerMarkIV.gone()
            }

        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseDataBundleItemBean,
        position: Int
    ) {
        val bean: DataBundleSpecialItem? = data as? DataBundleSpecialItem
        if (bean != null) {
            // Only the banner is registered, so every call here is a banner tap. A missing
            // listener skips the callback, but the event is still logged.
            getItemClick.adapter.clickListener?.onCustomJumpItemClick(position, bean)
            StatisticsUtil.getInstance()
                .trackClickEvent(
                    ClickEvent("DataRecommended_Click")
                        .add("type", bean.spotType ?: "")
                        .add("itemId", bean.itemId ?: "")
                        .add("jumpUrl", bean.androidUrl ?: "")
                )
        }
    }

}
