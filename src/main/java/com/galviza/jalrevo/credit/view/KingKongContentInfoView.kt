/*
 * Shows KingKong cards in a two-column grid. The init block inflates the layout, sets a two-span
 * GridLayoutManager, adds 12dp gaps between columns and between rows, and attaches an adapter that
 * holds this view for its style lookups. setInfoList then supplies the cards, and it hides the
 * whole view when the list is null or empty.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.KingKongContentInfo
import com.blankj.utilcode.util.ConvertUtils
import app.resources7.LayoutIds
import app.resources7.ViewIds

class KingKongContentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BaseLoanView(context, attrs) {

    private val rvInfoList: RecyclerView? by lazy { findViewById(ViewIds.rvInfoList) }

    init {
        inflate(context, LayoutIds.cs_cl_king_kong_view, this)
        rvInfoList?.layoutManager = GridLayoutManager(context, 2)
        rvInfoList?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {

                // viewLayoutPosition is the item's position as of the last layout pass; it drives
                // both the column and the row checks.
                val index = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                val spanCount =
                    (parent.layoutManager as GridLayoutManager).spanCount


                // no right spacing on the last column
                if (index % spanCount != spanCount - 1) {
                    // With 2 spans, index 0 (column 0) gets the right gap, while index 1 (column
                    // 1, the last column) gets none.
                    outRect.right = ConvertUtils.dp2px(12f)
                }

                val lastRowSpanCount =
                    (parent.layoutManager as GridLayoutManager).spanCount
                val lastRowIndex = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                val lastRowLayoutManager = parent.layoutManager
                // Without a layout manager the item count is taken as 0.
                val lastRowItemCount = lastRowLayoutManager?.itemCount ?: 0
                // no bottom spacing on the last row
                if (lastRowIndex / lastRowSpanCount != lastRowItemCount / lastRowSpanCount + if (lastRowItemCount % lastRowSpanCount == 0) -1 else 0) {
                    // The last row is itemCount / spanCount, or one less when the count divides
                    // evenly. With 5 items and 2 spans that is row 2, so only item 4 lacks a
                    // bottom gap; with 4 items it is row 1, so items 2 and 3 lack one.
                    outRect.bottom = ConvertUtils.dp2px(12f)
                }
            }
        })
        rvInfoList?.adapter = KingKongContentInfoAdapter(this)
    }

    fun setInfoList(infoList: List<KingKongContentInfo>?) {
        if (infoList != null) {
            // A non-empty list shows the view. An empty list hides it but is still handed to the
            // adapter, which clears the old cards.
            visibility = if (infoList.isNotEmpty()) View.VISIBLE else View.GONE
            (rvInfoList?.adapter as KingKongContentInfoAdapter).setList(infoList)
        } else {
            // A null list only hides the view; the adapter keeps its previous items.
            visibility = View.GONE
        }
    }

}
