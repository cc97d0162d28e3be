package com.galviza.mtn.sdk.ui.view.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseWheelAdapter;
import app.dialog2.DialogLayoutListener;
import app.wheel.ColorSpec;
import app.wheel.WheelScrollListener;
import app.wheel.WheelStyle;

/**
 * Wheel picker on a ListView: visibleItemCount rows, the centre one selected. Scrolling snaps to
 * whole rows (WheelScrollListener mode 0); the first layout measures the row height and sizes the
 * list (DialogLayoutListener type 8).
 */
public class WheelView<T> extends ListView {
    /**
     * Height of one row in px, measured from the first laid-out row; 0 until then.
     */
    public int itemHeight;
    public int visibleItemCount = 3;
    public WheelStyle style = WheelStyle.None;
    public ColorSpec colorSpec = new ColorSpec();

    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> items = new ArrayList<>();
    private int currentPosition = -1;
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;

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
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOnScrollListener(new WheelScrollListener(this, 0));
        getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, 8));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        adapter.wheelSize = visibleItemCount;
        adapter.data = items;
        super.setAdapter(adapter);
    }

    /**
     * Rows shown at once; an even size is raised to the next odd one so one row is centred.
     */
    public void setWheelSize(int size) {
        this.visibleItemCount = size % 2 == 0 ? size + 1 : size;
        if (wheelAdapter != null) {
            wheelAdapter.wheelSize = visibleItemCount;
            wheelAdapter.notifyDataSetChanged();
        }
    }

    public void setSkin(WheelStyle style) {
        this.style = style == null ? WheelStyle.None : style;
        invalidate();
    }

    public void setStyle(ColorSpec colorSpec) {
        this.colorSpec = colorSpec == null ? new ColorSpec() : colorSpec;
        refreshVisibleItems();
        invalidate();
    }

    public void setWheelData(List<T> data) {
        this.items = data == null ? new ArrayList<>() : data;
        currentPosition = -1;
        if (wheelAdapter != null) {
            wheelAdapter.setData(items);
        }
    }

    /**
     * Puts the item at index in the centre row without reporting it to the listener.
     */
    @Override
    public void setSelection(int index) {
        currentPosition = index;
        // The padding rows above make list position index the top row when item index is centred.
        super.setSelection(index);
        post(this::refreshVisibleItems);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    /**
     * Restyles the rows on screen from first, the row at list position centre as the selected one.
     */
    public void setVisibleRange(int first, int centre, int half) {
        int last = centre + half;
        for (int i = 0; i < getChildCount() && first + i <= last; i++) {
            styleRow(getChildAt(i), first + i == centre);
        }
    }

    /**
     * Restyles the rows on screen and reports a changed centre item to the listener.
     */
    public void refreshVisibleItems() {
        if (items.isEmpty() || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        View child = getChildAt(0);
        // The top row counts as scrolled out once more than half of it is hidden.
        int top = child != null && itemHeight != 0 && Math.abs(child.getY()) > itemHeight / 2f ? first + 1 : first;
        int half = visibleItemCount / 2;
        setVisibleRange(first, top + half, half);
        int index = Math.min(Math.max(top, 0), items.size() - 1);
        if (index != currentPosition) {
            currentPosition = index;
            if (onWheelItemSelectedListener != null) {
                onWheelItemSelectedListener.onItemSelected(index, items.get(index));
            }
        }
    }

    private void styleRow(View row, boolean selected) {
        TextView textView = findTextView(row);
        if (textView == null) {
            return;
        }
        int color = selected ? colorSpec.selectedTextColor : colorSpec.textColor;
        if (color != -1) {
            textView.setTextColor(color);
        }
        if (colorSpec.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, colorSpec.textSize);
        }
        if (colorSpec.selectedTextScale > 0) {
            float scale = selected ? colorSpec.selectedTextScale : 1f;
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

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }
}
