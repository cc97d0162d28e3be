package com.galviza.jalrevo.custom_view.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.loop.LoopPagerAdapter;
import wheelview.state.WheelSetCurrentItemTask;
import wheelview.state.WheelTheme;
import wheelview.state.WheelViewState;

/**
 * 滚轮选择器：基于 ListView，显示 visibleCount 行，中间一行为选中项，停止滚动时对齐到整行。
 */
public class WheelView<T> extends ListView {
    private static final int LOOP_CENTER = 1073741823;

    /**
     * Height of one row in px, measured from the first laid-out row; 0 until then.
     */
    public int itemHeight;
    public int visibleCount = 3;
    public boolean isLoop;
    public List<T> items = new ArrayList<>();
    public WheelTheme theme = WheelTheme.None;
    public WheelViewStyle style = new WheelViewStyle();
    /** The skin's colours and the visible range the layout listener last set (DialogLayoutListener kind 5). */
    public WheelViewState state = new WheelViewState();

    private LoopPagerAdapter wheelAdapter;
    private int currentPosition = -1;
    private boolean pending;
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private OnWheelItemClickListener<T> onWheelItemClickListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDividerHeight(0);
        setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    View first = getChildAt(0);
                    if (first != null && first.getY() != 0 && itemHeight != 0) {
                        float y = first.getY();
                        if (Math.abs(y) < itemHeight / 2f) {
                            smoothScrollBy(getScrollDistance(WheelView.this, y), 50);
                        } else {
                            smoothScrollBy(getScrollDistance(WheelView.this, itemHeight + y), 50);
                        }
                    } else {
                        refreshVisibleItems(WheelView.this, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount != 0) {
                    refreshVisibleItems(WheelView.this, false);
                }
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            if (onWheelItemClickListener == null || items.isEmpty()) {
                return;
            }
            int index = toDataIndex(position);
            if (index >= 0) {
                onWheelItemClickListener.onItemClick(index, items.get(index));
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getChildCount() == 0 || itemHeight != 0) {
                    return;
                }
                int height = getChildAt(0).getHeight();
                if (height == 0) {
                    return;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                itemHeight = height;
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.height = itemHeight * visibleCount;
                    setLayoutParams(params);
                }
                refreshVisibleItems(WheelView.this, false);
            }
        });
    }

    /**
     * Distance to scroll so a row offset of y lines up; small offsets move at least 1px.
     */
    public static int getScrollDistance(WheelView<?> wheelView, float y) {
        if (Math.abs(y) <= 2) {
            return (int) y;
        }
        if (Math.abs(y) < 12) {
            return y > 0 ? 2 : -2;
        }
        return (int) (y / 6);
    }

    /**
     * Restyles the rows on screen; with notify, reports a changed selection to the listener.
     */
    public static void refreshVisibleItems(WheelView<?> wheelView, boolean notify) {
        wheelView.refreshVisibleItems(notify);
    }

    public static void selectItem(WheelView<?> wheelView, int position) {
        wheelView.setSelectionFromTop(position, 0);
        wheelView.refreshVisibleItems(true);
    }

    /**
     * Restyles the rows on screen, the first at list position {@code first}, with the row at
     * {@code center} selected; the state keeps the visible range, {@code half} rows either side.
     */
    public void setVisibleRange(int first, int center, int half) {
        state.startOffset = center - half;
        state.endOffset = center + half;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = findTextView(getChildAt(i));
            if (textView != null) {
                styleRow(textView, first + i == center);
            }
        }
    }

    public static void setPending(WheelView<?> wheelView, boolean pending) {
        wheelView.pending = pending;
    }

    private int toDataIndex(int listPosition) {
        if (items.isEmpty()) {
            return -1;
        }
        if (isLoop) {
            return listPosition % items.size();
        }
        int index = listPosition - visibleCount / 2;
        return index < 0 || index >= items.size() ? -1 : index;
    }

    private int centerListPosition() {
        int first = getFirstVisiblePosition();
        View child = getChildAt(0);
        if (child != null && itemHeight != 0 && Math.abs(child.getY()) > itemHeight / 2f) {
            first++;
        }
        return first + visibleCount / 2;
    }

    private void refreshVisibleItems(boolean notify) {
        if (items.isEmpty() || getChildCount() == 0) {
            return;
        }
        int center = centerListPosition();
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = findTextView(getChildAt(i));
            if (textView != null) {
                styleRow(textView, first + i == center);
            }
        }
        int index = toDataIndex(center);
        if (notify && !pending && index >= 0 && index != currentPosition) {
            currentPosition = index;
            if (onWheelItemSelectedListener != null) {
                onWheelItemSelectedListener.onItemSelected(index, items.get(index));
            }
        } else if (index >= 0 && currentPosition < 0) {
            currentPosition = index;
        }
    }

    private void styleRow(TextView textView, boolean selected) {
        int color = selected ? style.selectedTextColor : style.textColor;
        if (color != -1) {
            textView.setTextColor(color);
        }
        int size = selected ? style.selectedTextSize : style.textSize;
        if (size > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (style.selectedTextZoom > 0) {
            float scale = selected ? style.selectedTextZoom : 1f;
            textView.setScaleX(scale);
            textView.setScaleY(scale);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setWheelAdapter(LoopPagerAdapter adapter) {
        this.wheelAdapter = adapter;
        adapter.setVisibleCount(visibleCount);
        adapter.setInfinite(isLoop);
        adapter.setItems(items);
        super.setAdapter(adapter);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof LoopPagerAdapter) {
            setWheelAdapter((LoopPagerAdapter) adapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    public void setWheelData(List<T> data) {
        this.items = data == null ? new ArrayList<>() : data;
        currentPosition = -1;
        if (wheelAdapter != null) {
            wheelAdapter.setItems(items);
        }
    }

    /**
     * Redraws the rows from the current data and restyles the centred one; the selected item is
     * not reported again.
     */
    public void refresh() {
        if (wheelAdapter != null) {
            wheelAdapter.notifyDataSetChanged();
        }
        refreshVisibleItems(false);
    }

    public List<T> getWheelData() {
        return items;
    }

    public int getWheelCount() {
        return items.size();
    }

    /**
     * Rows shown at once; an even size is raised to the next odd one so one row is centred.
     */
    public void setWheelSize(int size) {
        this.visibleCount = size % 2 == 0 ? size + 1 : size;
        itemHeight = 0;
        if (wheelAdapter != null) {
            wheelAdapter.setVisibleCount(visibleCount);
        }
    }

    public void setLoop(boolean loop) {
        this.isLoop = loop;
        if (wheelAdapter != null) {
            wheelAdapter.setInfinite(loop);
        }
    }

    public void setSkin(WheelTheme theme) {
        this.theme = theme == null ? WheelTheme.None : theme;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style == null ? new WheelViewStyle() : style;
        if (this.style.backgroundColor != -1) {
            setBackgroundColor(this.style.backgroundColor);
        }
        refreshVisibleItems(false);
        invalidate();
    }

    /**
     * Selects the item at index once the list is laid out; the wheel stays hidden until then.
     */
    @Override
    public void setSelection(int index) {
        pending = true;
        setVisibility(INVISIBLE);
        currentPosition = -1;
        post(new WheelSetCurrentItemTask(this, index));
    }

    public int getSelection() {
        return getCurrentPosition();
    }

    public int getCurrentPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        if (getChildCount() == 0) {
            return Math.max(currentPosition, 0);
        }
        int index = toDataIndex(centerListPosition());
        return index < 0 ? Math.max(currentPosition, 0) : index;
    }

    public T getSelectionItem() {
        int position = getCurrentPosition();
        return position < 0 ? null : items.get(position);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> listener) {
        this.onWheelItemClickListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight == 0 || theme == WheelTheme.None) {
            return;
        }
        int top = itemHeight * (visibleCount / 2);
        int bottom = top + itemHeight;
        float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(style.borderColor != -1 ? style.borderColor : Color.parseColor("#E5E5E5"));
        if (theme == WheelTheme.Common) {
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, top, getWidth(), bottom, linePaint);
        } else {
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    /**
     * Colours are argb ints, -1 for unset; selectedTextZoom scales the centred row's text.
     */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int borderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public float selectedTextZoom = -1;
        /**
         * Text sizes in sp, -1 for unset.
         */
        public int textSize = -1;
        public int selectedTextSize = -1;
    }
}
