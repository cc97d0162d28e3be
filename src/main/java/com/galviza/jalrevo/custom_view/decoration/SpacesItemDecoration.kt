package com.galviza.jalrevo.custom_view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.util.ScreenUtils

/**
 * The same space around every item: [top], [bottom], [left] and [right] are in dp.
 */
class SpacesItemDecoration(
    private val top: Int,
    private val bottom: Int,
    private val left: Int,
    private val right: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * The space above each item in px, the space between two items of a vertical list; it starts
     * as [top] and a page may change it before the decoration is added.
     */
    var spacing: Int = ScreenUtils.dip2px(top)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(
            ScreenUtils.dip2px(left),
            spacing,
            ScreenUtils.dip2px(right),
            ScreenUtils.dip2px(bottom),
        )
    }
}
