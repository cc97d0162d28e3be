// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): draws the bars of a bar chart as rectangles; a subclass can shape them through drawBar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.#");

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        List<BarDataSet> sets = data.getDataSets();
        for (BarDataSet set : sets) {
            mRenderPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                if (!barBounds(data, e, barRect)) {
                    continue;
                }
                if (mChart.isDrawBarShadowEnabled()) {
                    RectF shadow = new RectF(barRect.left, mViewPortHandler.contentTop(), barRect.right, mViewPortHandler.contentBottom());
                    drawBar(c, shadow, mShadowPaint);
                }
                drawBar(c, barRect, mRenderPaint);
            }
        }
    }

    /** Draws one bar. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            IValueFormatter formatter = set.getValueFormatter();
            float gap = mValuePaint.getTextSize() / 2f;
            for (BarEntry e : set.getEntries()) {
                if (!barBounds(data, e, barRect)) {
                    continue;
                }
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler)
                        : defaultFormat.format(e.getY());
                float y = mChart.isDrawValueAboveBarEnabled() ? barRect.top - gap : barRect.top + gap + mValuePaint.getTextSize();
                c.drawText(text, barRect.centerX(), y, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight h : indices) {
            BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(h.getX());
            if (e == null || !barBounds(data, e, barRect)) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            drawBar(c, barRect, mHighlightPaint);
            h.setDraw(barRect.centerX(), barRect.top);
        }
    }

    /**
     * The pixel bounds of a bar, grown by the animation phase; false when it lies outside the
     * content area.
     */
    protected boolean barBounds(BarData data, BarEntry e, RectF out) {
        float xMin = mChart.getXChartMin();
        float xRange = mChart.getXChartMax() - xMin;
        float yMin = mChart.getYChartMin();
        float yRange = mChart.getYChartMax() - yMin;
        if (xRange <= 0f || yRange <= 0f) {
            return false;
        }
        float left = mViewPortHandler.pixelForShare((e.getX() - data.getBarWidth() / 2f - xMin) / xRange);
        float right = mViewPortHandler.pixelForShare((e.getX() + data.getBarWidth() / 2f - xMin) / xRange);
        float bottom = mViewPortHandler.contentBottom();
        float height = (e.getY() - yMin) / yRange * mViewPortHandler.contentHeight() * mAnimator.getPhaseY();
        out.set(left, bottom - Math.max(0f, height), right, bottom);
        return right >= mViewPortHandler.contentLeft() && left <= mViewPortHandler.contentRight();
    }
}
