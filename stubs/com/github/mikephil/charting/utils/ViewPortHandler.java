// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the chart's content area and its zoom and pan.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float scaleX = 1f;
    private float transX;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(0f, 0f, width, height);
        limitTransX();
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
        limitTransX();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public float getScaleX() {
        return scaleX;
    }

    /** Zooms x by factor around the pixel focusX, never below the unzoomed size. */
    public void zoomX(float factor, float focusX) {
        float newScale = Math.max(1f, scaleX * factor);
        float anchor = focusX - contentRect.left;
        transX = anchor - (anchor - transX) * (newScale / scaleX);
        scaleX = newScale;
        limitTransX();
    }

    public void translateX(float dx) {
        transX += dx;
        limitTransX();
    }

    public void resetZoom() {
        scaleX = 1f;
        transX = 0f;
    }

    /** Maps a share (0..1) of the x range to a pixel. */
    public float pixelForShare(float share) {
        return contentRect.left + transX + share * contentRect.width() * scaleX;
    }

    /** The share (0..1) of the x range at a pixel. */
    public float shareForPixel(float pixel) {
        float width = contentRect.width() * scaleX;
        return width <= 0f ? 0f : (pixel - contentRect.left - transX) / width;
    }

    private void limitTransX() {
        float overflow = contentRect.width() * (scaleX - 1f);
        transX = Math.min(0f, Math.max(-overflow, transX));
    }
}
