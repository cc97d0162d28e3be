package com.galviza.jalrevo.ui.viewhandler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Spacing of the exclusive offers grid: 4dp on each side gives an 8dp gap between neighbouring
 * columns.
 */
class ExclusiveLayoutViewHandler3 : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = SizeUtils.dp2px(4F)
        outRect.left = SizeUtils.dp2px(4F)
    }
}
