/*
 * Lays out grid items at their own fixed width and spreads the leftover row width as gaps between
 * columns. onLayoutChildren derives the gap from a child's width, measureChildWithMargins turns
 * the gap into per-column left and right margins, and every child is re-measured after the base
 * layout so those margins take effect.
 */
package com.galviza.jalrevo.custom_view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixedWidthGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * 每个Item之间需要填充的间距
     */
    private var columnSpacing = 0

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        //计算当前item应设置的左右间距
        val position = getPosition(child)
        val column = position % spanCount
        // Each cell's margins add up to columnSpacing*(spanCount-1)/spanCount, so every column
        // shrinks equally. For example, with spacing 30 and 3 columns, the left/right margins are
        // 0/20, 10/10 and 20/0.
        val leftSpacing = columnSpacing * column / spanCount
        val rightSpacing = columnSpacing - (column + 1) * columnSpacing / spanCount
        val lp = child.layoutParams as RecyclerView.LayoutParams
        lp.leftMargin = leftSpacing
        lp.rightMargin = rightSpacing
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The width is read from a child that is already attached before this pass. With no child,
        // or no positive explicit width, columnSpacing keeps its previous value.
        val itemWidth = getChildAt(0)?.layoutParams?.width ?: 0
        if (width != 0 && spanCount > 1 && itemWidth > 0) {
            // For example, width 1000 with no padding, itemWidth 300 and 3 columns gives
            // (1000-900)/2 = 50. An overfull row is clamped to 0.
            columnSpacing = ((width - paddingLeft - paddingRight - itemWidth * spanCount) / (spanCount - 1)).coerceAtLeast(0)
        }
        super.onLayoutChildren(recycler, state)

        //重新测量所有子View，使左右间距生效
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView != null) {
                measureChildWithMargins(childView, 0, 0)
            }
        }
    }
}
