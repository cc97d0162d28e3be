// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the base of round charts: the rotation of the drawing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {
    private float rawRotationAngle = 270f;
    private float rotationAngle = 270f;
    private boolean rotateEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The angle as set, which may lie outside 0..360. */
    public float getRawRotationAngle() {
        return rawRotationAngle;
    }

    /** The angle normalised to 0..360. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rawRotationAngle = angle;
        rotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public boolean isRotationEnabled() {
        return rotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }
}
