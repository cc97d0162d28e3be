package com.galviza.jalrevo.custom_view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] px between the cells of a grid. With [includeEdge] the outer edges get the
 * same gap; without it only the gaps between cells are set. The first [headerCount] items get no
 * gap and do not count as cells. A [spanCount] of 0 takes the span count of the list's
 * GridLayoutManager (1 for any other layout manager).
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val headerCount: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(spanCount, spacing, 0, includeEdge)

    constructor(spacing: Int, headerCount: Int) : this(0, spacing, headerCount, false)

    constructor(spacing: Int) : this(0, spacing, 0, false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val index = position - headerCount
        val spans = if (spanCount > 0) spanCount else (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = index % spans
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spans
            outRect.right = (column + 1) * spacing / spans
            outRect.top = if (index < spans) spacing else 0
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spans
            outRect.right = spacing - (column + 1) * spacing / spans
            outRect.top = if (index >= spans) spacing else 0
            outRect.bottom = 0
        }
    }
}
