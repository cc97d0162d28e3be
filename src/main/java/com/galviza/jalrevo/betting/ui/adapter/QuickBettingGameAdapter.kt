/*
 * Shows game icons, each sized to a third of the screen width minus 24 dp. createBaseViewHolder
 * applies that width to every newly created row view, and convert loads the game image with a
 * shared placeholder and 8 dp rounded corners.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.betting.bean.BettingGameItem
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.util.ScreenUtils
import app.image.ImageRequestOptions
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils

class QuickBettingGameAdapter :
    BaseQuickAdapter<BettingGameItem, BaseViewHolder>(LayoutRes.qt_item_quick_betting_game) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Computed once on first use; e.g. a 1080 px screen at density 3 gives (1080 - 72) / 3 = 336
     * px.
     */
    private val itemWidth by lazy { ((ScreenUtils.getScreenWidth() - 24.dp) * (1f / 3f)).toInt() }
    /**
     * Resolved on first use in convert and then shared by every row.
     */
    private val placeholderDrawable by lazy {
        ContextCompat.getDrawable(context, DrawableIds.cv_placeholder_svg)
    }

    override fun convert(holder: BaseViewHolder, item: BettingGameItem) {
        holder.run {
            CommonUtils.loadImageWithRequestOptions(
                getView<ImageView>(ViewIds.ivGameIcon),
                item.gameImg ?: "",
                ImageRequestOptions()
                    .placeholder(placeholderDrawable)
                    .transform(RoundedCorners(8.dp))
            )
        }
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Without existing RecyclerView.LayoutParams a new set with 80 dp height is built; either
        // way only the width is then replaced.
        val layoutParams = view.layoutParams as? RecyclerView.LayoutParams ?: RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            80.dp
        )
        layoutParams.width = itemWidth
        view.layoutParams = layoutParams
        return super.createBaseViewHolder(view)
    }
}
