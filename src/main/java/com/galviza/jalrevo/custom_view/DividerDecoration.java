package com.galviza.jalrevo.custom_view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.custom_view.footerView.BaseFooterView;

/**
 * 列表分割线：每项下方(横向列表为右侧)留出 height 像素并以 color 绘制，左右各缩进 paddingLeft / paddingRight。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;

    /**
     * Whether the last item also gets a divider.
     */
    public boolean drawLastItem = true;

    /**
     * Whether a footer row (a BaseFooterView) gets a divider.
     */
    public boolean drawHeaderFooter = false;

    /**
     * Whether the first item also gets a divider before it (above it, or to its left in a
     * horizontal list).
     */
    public boolean drawHeaderFirst = false;

    /**
     * Whether a horizontal list gets its dividers (the vertical bars right of each item); a
     * vertical list is not affected.
     */
    public boolean showVerticalDivider = true;

    /**
     * Whether an item that gets no divider (the last item, a footer) still keeps the divider's
     * space below it (right of it in a horizontal list).
     */
    public boolean keepItemSpace = false;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    public void setDrawHeaderFooter(boolean drawHeaderFooter) {
        this.drawHeaderFooter = drawHeaderFooter;
    }

    /**
     * Whether a horizontal list draws the bars between its items (in the middle of the row); the
     * same switch as showVerticalDivider, so a vertical list is not affected.
     */
    public void setShowMiddleDivider(boolean show) {
        this.showVerticalDivider = show;
    }

    public boolean getPaintFilterBitmap() {
        return paint.isFilterBitmap();
    }

    /** Whether the divider paint filters bitmaps when they are scaled. */
    public void setPaintFilterBitmap(boolean filterBitmap) {
        paint.setFilterBitmap(filterBitmap);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private boolean isFooter(RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView instanceof BaseFooterView;
    }

    private boolean hasDivider(RecyclerView parent, View view, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (!showVerticalDivider && !isVertical(parent)) {
            return false;
        }
        if (view instanceof BaseFooterView) {
            return drawHeaderFooter;
        }
        int count = adapter.getItemCount();
        if (count > 0 && isFooter(parent, count - 1)) {
            count--;
        }
        return drawLastItem || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!keepItemSpace && !hasDivider(parent, view, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
        if (drawHeaderFirst && parent.getChildAdapterPosition(view) == 0) {
            if (isVertical(parent)) {
                outRect.top = height;
            } else {
                outRect.left = height;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (drawHeaderFirst && parent.getChildAdapterPosition(child) == 0) {
                if (vertical) {
                    int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
                    c.drawRect(parent.getPaddingLeft() + paddingLeft, bottom - height,
                            parent.getWidth() - parent.getPaddingRight() - paddingRight, bottom, paint);
                } else {
                    int right = child.getLeft() - params.leftMargin + Math.round(child.getTranslationX());
                    c.drawRect(right - height, parent.getPaddingTop() + paddingLeft, right,
                            parent.getHeight() - parent.getPaddingBottom() - paddingRight, paint);
                }
            }
            if (!hasDivider(parent, child, parent.getChildAdapterPosition(child))) {
                continue;
            }
            if (vertical) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + paddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - paddingRight, top + height, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + paddingLeft, left + height,
                        parent.getHeight() - parent.getPaddingBottom() - paddingRight, paint);
            }
        }
    }
}
