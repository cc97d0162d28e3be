/*
 * Times this ConstraintLayout's own measure and layout passes in wall-clock milliseconds and logs
 * each duration at debug level under the tag "MeasureCLayout". Layout behaviour is unchanged,
 * since both overrides only wrap the call to super between two timestamps.
 */
package com.galviza.jalrevo.custom_view.async;

import logging.Logger2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MeasureConstraintLayout extends ConstraintLayout {
    public MeasureConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public MeasureConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // currentTimeMillis has millisecond resolution, so a fast pass usually logs 0.
        long start = System.currentTimeMillis();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        long end = System.currentTimeMillis();
        Logger2.log("MeasureCLayout", Log.DEBUG, "onMeasure: "+(end - start));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        long start = System.currentTimeMillis();
        super.onLayout(changed, l, t, r, b);
        long end = System.currentTimeMillis();
        Logger2.log("MeasureCLayout", Log.DEBUG, "onLayout: "+(end - start));
    }
}
