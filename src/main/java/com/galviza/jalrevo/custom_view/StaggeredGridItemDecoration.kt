package com.galviza.jalrevo.custom_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps of [spacing] px in a staggered grid: between the columns, above every item but the
 * first row, and none at the outer edges.
 */
class StaggeredGridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        val manager = parent.layoutManager as? StaggeredGridLayoutManager
        if (params == null || manager == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val spanCount = manager.spanCount
        val column = if (params.isFullSpan) 0 else params.spanIndex
        outRect.left = column * spacing / spanCount
        outRect.right = if (params.isFullSpan) 0 else spacing - (column + 1) * spacing / spanCount
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position in 0 until spanCount) 0 else spacing
        outRect.bottom = 0
    }
}
