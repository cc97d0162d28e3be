/*
 * Arranges RecyclerView items left to right, wrapping to a new row when the next item would
 * overflow the width, with a dp12 gap between rows. Every layout pass scraps all views and
 * re-measures and places every adapter item. Auto-measure lets the RecyclerView wrap its height to
 * the rows.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.DimenResources

class FlowLayoutManager(
    private val context: Context
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Every attached view is scrapped first, so each pass rebuilds the whole layout from
        // scratch.
        detachAndScrapAttachedViews(recycler)
        
        val width = width
        var offsetX = 0
        var offsetY = 0
        var maxHeight = 0
        
        // All items are created and laid out, not only the visible ones.
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            
            val viewWidth = getDecoratedMeasuredWidth(view)
            val viewHeight = getDecoratedMeasuredHeight(view)
            
            // For example, with width 300 and items 120, 120 and 100 wide, the first two fit and
            // leave offsetX at 240; the third needs 340 and wraps.
            if (offsetX + viewWidth <= width) {
                layoutDecorated(view, offsetX, offsetY, offsetX + viewWidth, offsetY + viewHeight)
                offsetX += viewWidth
                maxHeight = Math.max(maxHeight, viewHeight)
            } else {
                if (maxHeight == 0) {
                    maxHeight = viewHeight
                }
                offsetX = 0
                // The next row starts below the tallest item of the previous row plus the dp12
                // gap.
                offsetY += maxHeight + context.resources.getDimensionPixelOffset(DimenResources.dp12)
                maxHeight = viewHeight
                layoutDecorated(view, offsetX, offsetY, offsetX + viewWidth, offsetY + viewHeight)
                // The wrapped item starts the new row at x 0, so the next offset is just its
                // width.
                offsetX = viewWidth
            }
        }
    }

    override fun isAutoMeasureEnabled(): Boolean = true
}
