package com.galviza.jalrevo.custom_view.indexrecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with an index bar on its right edge for adapters that implement SectionIndexer.
 * Colour setters take colour resource ids.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private final IndexFastScrollRecyclerSection section;

    public IndexFastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFastScrollRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        section = new IndexFastScrollRecyclerSection(context, this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        section.setAdapter(adapter);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        section.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (section.onTouchEvent(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (section.onTouchEvent(e)) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    public void setTypeface(Typeface typeface) {
        section.typeface = typeface;
        invalidate();
    }

    public void setIndexbarMargin(float margin) {
        section.barMargin = margin;
        invalidate();
    }

    public void setIndexbarWidth(float width) {
        section.barWidth = width;
        invalidate();
    }

    public void setIndexBarColor(int colorRes) {
        section.barColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(int colorRes) {
        section.barTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexbarHighLightTextColor(int colorRes) {
        section.highlightTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /**
     * Opacity of the bar background, 0 (clear) to 1.
     */
    public void setIndexBarTransparentValue(float value) {
        section.barTransparentValue = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
        section.highlightVisible = visible;
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        section.strokeVisible = visible;
        invalidate();
    }

    public void setPreviewVisibility(boolean visible) {
        section.previewEnabled = visible;
        invalidate();
    }
}
