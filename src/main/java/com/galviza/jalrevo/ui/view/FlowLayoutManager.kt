/*
 * Lays out RecyclerView children left to right in rows, starting a new row when the next child
 * would pass the layout width. Each pass scraps every attached view and places all items again
 * from position 0. It tracks the running row width, the current row's top and the tallest child in
 * the row. The gap between rows comes from the activity's resources, so activity must be assigned
 * before the first layout.
 */
package com.galviza.jalrevo.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadFilterTypeActivity

class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Must be set before the first layout pass; it is read only for the row gap, and reading a
     * lateinit before assignment throws.
     */
    lateinit var activity: TransactionHistoryDownloadFilterTypeActivity

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler)
        val width = width
        val itemsCount = itemCount
        var offsetX = 0 // 每一行已偏移的位移量
        var offsetY = 0 //每一行的第一个item已偏移的位移量
        var maxHeight = 0 // 每一行的最大高度
        for (i in 0 until itemsCount) {
            val view: View = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val viewWidth: Int = getDecoratedMeasuredWidth(view)
            val viewHeight: Int = getDecoratedMeasuredHeight(view)
            offsetX += viewWidth
            // Example: width 300 and children 120 wide give offsetX 120 and 240 in the first row;
            // the third makes 360 > 300, so it wraps to x 0 and offsetX restarts at 120.
            if (offsetX > width) {
                if (maxHeight == 0) { // 如果一个item已经超出最大宽度
                    maxHeight = viewHeight
                }
                //换行,已偏移的位移量清零
                offsetX = viewWidth
                val dp12=activity.resources.getDimensionPixelOffset(DimenResources.dp12)
                // The new row starts below the tallest child of the previous row plus the dp12
                // gap.
                offsetY += maxHeight+dp12 // 下一行的第一个item已偏移的位移量
                maxHeight = viewHeight // 下一行的最大高度
                layoutDecorated(view, 0, offsetY, viewWidth, offsetY + viewHeight)  //视图定位
            } else {
                // Keeping the row's largest height means the next row clears the tallest child,
                // wherever it sits in the row.
                maxHeight = Math.max(maxHeight, viewHeight)
                //当前行未偏移，在原基础上不需要添加偏移y，若已偏移，则需要添加偏移量，不然就被覆盖了
                layoutDecorated(view, offsetX - viewWidth, offsetY, offsetX, offsetY + viewHeight)
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    //自动测量必须开启
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }
}
