// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a chart with x and y axes. It lays out the content area, draws the grid background, the
// data through its renderer and the axis labels, and maps touch points to values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean drawGridBackground;
    // Set in init(), which the Chart constructor runs before this class's field initializers.
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mChartTouchListener = new BarLineChartTouchListener(this);
        mGridBackgroundPaint = new Paint();
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void resetZoom() {
        mViewPortHandler.resetZoom();
        invalidate();
    }

    /** Extra x room on each side of the data, e.g. half a bar. */
    protected float getXPadding() {
        return 0f;
    }

    @Override
    public float getXChartMin() {
        if (mData == null || mData.getEntryCount() == 0) {
            return 0f;
        }
        float pad = getXPadding();
        return mData.getXMax() - mData.getXMin() + 2 * pad <= 0f ? mData.getXMin() - 0.5f : mData.getXMin() - pad;
    }

    @Override
    public float getXChartMax() {
        if (mData == null || mData.getEntryCount() == 0) {
            return 1f;
        }
        float pad = getXPadding();
        return mData.getXMax() - mData.getXMin() + 2 * pad <= 0f ? mData.getXMax() + 0.5f : mData.getXMax() + pad;
    }

    @Override
    public float getYChartMin() {
        if (mAxisLeft.isAxisMinCustom()) {
            return mAxisLeft.getAxisMinimum();
        }
        return mData == null || mData.getEntryCount() == 0 ? 0f : Math.min(0f, mData.getYMin());
    }

    @Override
    public float getYChartMax() {
        float min = getYChartMin();
        float max = mData == null || mData.getEntryCount() == 0 ? min : mData.getYMax();
        return max > min ? max : min + 1f;
    }

    @Override
    protected void calculateOffsets() {
        float margin = Utils.convertDpToPixel(4f);
        float left = margin;
        float right = margin;
        float top = margin;
        float bottom = margin + legendHeight();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float labelHeight = mXAxis.getTextSize() * 1.8f;
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += yLabelWidth(mAxisLeft);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += yLabelWidth(mAxisRight);
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float yLabelWidth(YAxis axis) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        String widest = axis.getValueFormatter().getFormattedValue(getYChartMax(), axis);
        return mAxisLabelPaint.measureText(widest) + Utils.convertDpToPixel(6f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (drawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        int saved = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
        }
        canvas.restoreToCount(saved);
        drawXAxis(canvas);
        if (mRenderer != null) {
            mRenderer.drawValues(canvas);
        }
    }

    /** Labels every step from the smallest x; the step honours granularity and the label count. */
    protected void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled() || mData == null) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        float step = axisStep(mXAxis, xMax - xMin);
        float chartMin = getXChartMin();
        float range = getXChartMax() - chartMin;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        XAxis.XAxisPosition position = mXAxis.getPosition();
        float bottomY = mViewPortHandler.contentBottom() + mXAxis.getTextSize() * 1.3f;
        float topY = mViewPortHandler.contentTop() - mXAxis.getTextSize() * 0.5f;
        for (float x = xMin; x <= xMax + step / 1000f; x += step) {
            float px = mViewPortHandler.pixelForShare((x - chartMin) / range);
            if (px < mViewPortHandler.contentLeft() - 1f || px > mViewPortHandler.contentRight() + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mGridPaint);
            }
            if (!mXAxis.isDrawLabelsEnabled()) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, px, bottomY, mAxisLabelPaint);
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, px, topY, mAxisLabelPaint);
            }
            if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(label, px, mViewPortHandler.contentBottom() - mXAxis.getTextSize() * 0.5f, mAxisLabelPaint);
            }
            if (position == XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(label, px, mViewPortHandler.contentTop() + mXAxis.getTextSize() * 1.3f, mAxisLabelPaint);
            }
        }
    }

    protected void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float yMin = getYChartMin();
        float yMax = getYChartMax();
        float step = axisStep(axis, yMax - yMin);
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(3f);
        for (float y = yMin; y <= yMax + step / 1000f; y += step) {
            float py = mViewPortHandler.contentBottom() - (y - yMin) / (yMax - yMin) * mViewPortHandler.contentHeight();
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mGridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getValueFormatter().getFormattedValue(y, axis);
                float px = left ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
                canvas.drawText(label, px, py + axis.getTextSize() / 3f, mAxisLabelPaint);
            }
        }
    }

    /** The distance between labels: range over the label count, rounded up to the granularity. */
    private static float axisStep(AxisBase axis, float range) {
        int intervals = Math.max(1, axis.getLabelCount() - 1);
        float step = range <= 0f ? 1f : range / intervals;
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0f) {
            float granularity = axis.getGranularity();
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        return step;
    }

    /**
     * The value under a touch point: of the entries nearest the touched x, the one in the last data
     * set (drawn on top), within half a unit of x or the padding; null when nothing is near.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0) {
            return null;
        }
        float chartMin = getXChartMin();
        float xValue = chartMin + mViewPortHandler.shareForPixel(x) * (getXChartMax() - chartMin);
        float tolerance = Math.max(0.5f, getXPadding());
        for (int i = mData.getDataSetCount() - 1; i >= 0; i--) {
            DataSet<?> set = (DataSet<?>) mData.getDataSetByIndex(i);
            Entry e = set.getEntryForXValue(xValue);
            if (e != null && Math.abs(e.getX() - xValue) <= tolerance) {
                return new Highlight(e.getX(), e.getY(), i);
            }
        }
        return null;
    }
}
