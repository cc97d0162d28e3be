// Stand-in for viewpagerindicator (com.zhpan.indicator): a row of dots, one a page, with the
// current page's dot drawn wider and in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager (or a banner built on it) tells the page count with setPageSize and reports page
 * changes through the OnPageChangeListener methods; the checked dot follows the scroll.
 */
public class IndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dotRect = new RectF();
    private int pageSize;
    private int currentPosition;
    private float slideProgress;
    private int normalColor = 0x8C6C6D72;
    private int checkedColor = 0x8C18171C;
    private int sliderWidth;
    private int checkedSliderWidth;
    private int sliderHeight;
    private float sliderGap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        sliderWidth = (int) (8 * density);
        checkedSliderWidth = sliderWidth;
        sliderHeight = sliderWidth;
        sliderGap = sliderWidth;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) {
            currentPosition = 0;
        }
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
        return this;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(int normalWidth, int checkedWidth) {
        sliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageSize <= 0) {
            return;
        }
        currentPosition = position % pageSize;
        slideProgress = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (pageSize <= 0) {
            return;
        }
        currentPosition = position % pageSize;
        slideProgress = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(pageSize, 0);
        float width = count == 0 ? 0 : (count - 1) * (sliderWidth + sliderGap) + checkedSliderWidth;
        int w = resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize <= 1) {
            return;
        }
        float radius = sliderHeight / 2f;
        float top = (getHeight() - sliderHeight) / 2f;
        float left = getPaddingLeft();
        int next = (currentPosition + 1) % pageSize;
        for (int i = 0; i < pageSize; i++) {
            float share = i == currentPosition ? 1f - slideProgress : (i == next ? slideProgress : 0f);
            float width = sliderWidth + (checkedSliderWidth - sliderWidth) * share;
            paint.setColor(blend(normalColor, checkedColor, share));
            dotRect.set(left, top, left + width, top + sliderHeight);
            canvas.drawRoundRect(dotRect, radius, radius, paint);
            left += width + sliderGap;
        }
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
