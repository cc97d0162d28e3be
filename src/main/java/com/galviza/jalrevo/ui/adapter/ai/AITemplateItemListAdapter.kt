/*
 * Binds AI model templates into a quick list whose row layout is chosen by the caller. Each row
 * shows the model's fileUrl with rounded corners and a logo placeholder, plus its modelName.
 */
package com.galviza.jalrevo.ui.adapter.ai

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.AIModelBean
import com.galviza.jalrevo.core.util.ImageLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.resources11.IdRes

class AITemplateItemListAdapter(layoutRes: Int) : BaseQuickAdapter<AIModelBean, BaseViewHolder>(layoutRes) {

    override fun convert(holder: BaseViewHolder, item: AIModelBean) {
        val imageView = holder.getView<ImageView>(IdRes.iv_ai_template_item)

        val url = item.fileUrl
        // A null or empty URL skips the load entirely, so no placeholder is set for that row.
        if (!url.isNullOrEmpty()) {
            val options = RequestOptions()
                .transform(RoundedCorners(12.getDp()))
                .placeholder(DrawableRes.cv_jalrevo_logo_f0ecfc)
            ImageLoader.load(imageView, item.fileUrl, options)
        }

        // A null modelName leaves the name view's text unchanged.
        item.modelName?.run {
            holder.setText(IdRes.tv_ai_template_item_name, this)
        }
    }

}
