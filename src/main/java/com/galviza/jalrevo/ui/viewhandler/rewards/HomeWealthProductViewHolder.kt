package com.galviza.jalrevo.ui.viewhandler.rewards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.MultiActionClickListener
import app.click.WealthProductViewHolder
import app.resources12.LayoutIds
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.HomeWealthItem

/**
 * The list parts of the home page's recommended wealth products section, which
 * [WealthProductViewHolder] lays out in two columns.
 */
object HomeWealthProductViewHolder {

    /**
     * One card per product, showing its title; a tap is tracked and opens the product's button link
     * (MultiActionClickListener 8, with the section holder as payload).
     */
    class WealthProductAdapter(private val holder: WealthProductViewHolder) :
        BaseQuickAdapter<HomeWealthItem, BaseViewHolder>(LayoutIds.main_home_page_wealth_product_item) {

        override fun convert(holder: BaseViewHolder, item: HomeWealthItem) {
            holder.setText(com.galviza.jalrevo.R.id.tvProductTitle, item.productTitle)
            holder.itemView.setOnClickListener(MultiActionClickListener(8, item, this.holder))
        }
    }

    /**
     * The gap between the two columns' cards and between rows.
     */
    class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val half = SizeUtils.dp2px(4f)
            outRect.set(half, half, half, half)
        }
    }
}
