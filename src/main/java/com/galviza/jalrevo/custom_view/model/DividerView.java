/*
 * Draws one straight line, optionally dashed, through the middle of the view. The constructor
 * reads dash length, gap, thickness, color and orientation from XML attributes once and bakes them
 * into a final Paint; onDraw only picks a direction and draws with that Paint.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galviza.jalrevo.custom_view.StyleableAttrs;

public class DividerView extends View {
    public final Paint paint;
    public final int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int thickness;
        int dashLength;
        int dashGap;

        int lineColor;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.DividerView, 0, 0);
        try {
            // Defaults are raw pixel counts: a 5 px dash, a 5 px gap, a 3 px stroke, black, and
            // orientation 0, which onDraw treats as horizontal.
            dashLength = typedArray.getDimensionPixelSize(StyleableAttrs.DividerView_dvDashLength, 5);
            dashGap = typedArray.getDimensionPixelSize(StyleableAttrs.DividerView_dvDashGap, 5);
            thickness = typedArray.getDimensionPixelSize(StyleableAttrs.DividerView_dvDashThickness, 3);
            lineColor = typedArray.getColor(StyleableAttrs.DividerView_dvLineColor, Color.BLACK);
            orientation = typedArray.getInt(StyleableAttrs.DividerView_dvOrientation, 0);

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);

        // A zero or negative length or gap leaves the paint without a path effect, so the line is
        // drawn solid.
        if (dashGap > 0 && dashLength > 0) {
            DashPathEffect effect = new DashPathEffect(new float[]{dashLength, dashGap}, 0);
            paint.setPathEffect(effect);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Orientation 0 draws horizontally through the vertical center, and every other value
        // draws vertically; a 200x10 view gets a line from (0,5) to (200,5).
        if (orientation == 0) {
            float center = getHeight() * 0.5f;
            canvas.drawLine(0, center, getWidth(), center, paint);

        } else {
            float center = getWidth() * 0.5f;
            canvas.drawLine(center, 0, center, getHeight(), paint);
        }
    }
}
