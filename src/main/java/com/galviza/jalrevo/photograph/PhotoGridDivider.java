/*
 * Adds the same pixel spacing on every side of each grid item.
 */
package com.galviza.jalrevo.photograph;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoGridDivider extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels on each side. Because neighbouring items each add it, adjacent cells sit 2 ×
     * spacing apart: a value of 6 px gives 12 px between cells and 6 px at the outer edges.
     */
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
