/*
 * Adds 10dp of space to the right of and below each RecyclerView item, converted to pixels for the
 * screen density.
 */
package app.contacts;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = outRect.right = SizeUtils.dp2px(10.0f);
    }
}
