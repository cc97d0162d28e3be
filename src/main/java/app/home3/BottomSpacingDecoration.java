/*
 * Gives every RecyclerView item the same fixed bottom gap.
 */
package app.home3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Converts 24sp to pixels, so the gap follows the user's font scale, and the last item
        // gets it too.
        outRect.bottom = SizeUtils.sp2px(24f);
    }
}
