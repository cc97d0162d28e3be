/*
 * Binds each icon identifier string to the image view of one grid cell in BaseQuickAdapter's
 * convert callback.
 */
package com.galviza.jalrevo.ui.activity.test

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.utils.colorInt
import com.galviza.jalrevo.main.R

/**
 * 图标列表适配器
 */
class IconsAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.main_layout_item_icon_font,
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val vIcon = holder.getView<IconicsImageView>(R.id.ivIcon)

        val str = item
        // Iconics resolves the identifier string to a font glyph, and the drawable is tinted black
        // before it is set on the cell.
        val iiDrawable = IconicsDrawable(context, str)
        iiDrawable.apply {
            colorInt = Color.BLACK
        }
        vIcon.setImageDrawable(iiDrawable)
    }
}
