/*
 * Shows each banner page as one background image: bindData casts the page's item to
 * InvestGuideListRsp.GuideData and hands its picUrl to ImageLoader for the ivBg view.
 */
package com.galviza.jalrevo.ui.adapter

import android.widget.ImageView
import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.InvestGuideListRsp
import com.galviza.jalrevo.core.util.ImageLoader
import app.resources11.IdRes
import mainres.LayoutRes2

class InvestGuideBannerAdapter : BaseBannerAdapter<Any>() {
    override fun bindData(
        holder: BaseViewHolder<Any>?,
        data: Any?,
        position: Int,
        pageSize: Int
    ) {
        (data as InvestGuideListRsp.GuideData?)?.apply {
            ImageLoader.loadImage(
                holder?.findViewById<ImageView>(IdRes.ivBg),
                picUrl
            )
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // Every view type uses this one layout.
        return LayoutRes2.main_invest_guide_item_new
    }
}
