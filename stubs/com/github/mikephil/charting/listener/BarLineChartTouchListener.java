// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): touch handling of an axis chart: a tap selects the value under it (or clears the
// selection), a pinch zooms x when scaling is on, and a drag pans a zoomed chart.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private final ScaleGestureDetector scaleDetector;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
        scaleDetector = new ScaleGestureDetector(chart.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mChart.isScaleXEnabled()) {
                    return false;
                }
                mLastGesture = mChart.isPinchZoomEnabled() ? ChartGesture.PINCH_ZOOM : ChartGesture.X_ZOOM;
                mChart.getViewPortHandler().zoomX(detector.getScaleFactor(), detector.getFocusX());
                mChart.invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            startAction(event);
        }
        scaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endAction(event);
            if (v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartSingleTapped(e);
        }
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        Highlight[] current = mChart.getHighlighted();
        boolean same = h != null && current != null && current.length > 0 && current[0] != null
                && current[0].getX() == h.getX() && current[0].getDataSetIndex() == h.getDataSetIndex();
        mChart.highlightValue(same ? null : h, true);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mChart.getViewPortHandler().getScaleX() <= 1f || scaleDetector.isInProgress()) {
            return false;
        }
        mLastGesture = ChartGesture.DRAG;
        if (mChart.getParent() != null) {
            mChart.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mChart.getViewPortHandler().translateX(-distanceX);
        mChart.invalidate();
        return true;
    }
}
