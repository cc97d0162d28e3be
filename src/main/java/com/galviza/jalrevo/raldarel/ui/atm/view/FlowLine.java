/*
 * Draws a dashed vertical line through the view's horizontal center, then filled circles of radius
 * dotRadius on that center line at each y in upperDotYs (in primaryColor) and lowerDotYs (in
 * lightColor). Callers set the dot lists and line bounds directly on the public fields. onDraw
 * reads them on each pass, so a redraw must be requested after they change.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import app.theme.ColorRes2;

import java.util.ArrayList;

public class FlowLine extends View {
    public final static int primaryColor = Color.parseColor("#202046");
    public final static int lightColor = Color.parseColor("#4D202046");
    /**
     * Computed once, when the class loads, rather than per instance.
     */
    public final static float dotRadius = SizeUtils.dp2px(3);
    /**
     * Entries are cast to Float when drawn, so each must be a Float in the view's pixel
     * coordinates; any other type throws ClassCastException in onDraw.
     */
    public ArrayList upperDotYs = new ArrayList();
    public ArrayList lowerDotYs = new ArrayList();
    /**
     * Pixel offsets from the view's top, used only when lineEndY is nonzero.
     */
    public float lineStartY = 0;
    public float lineEndY = 0;

    public FlowLine(Context context) {
        this(context, null);
    }
    public FlowLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        linePaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.ppColorDividerLine));
        // Dashes of 4dp separated by 6dp gaps, with phase 0 so the pattern starts with a dash at
        // startY.
        float[] intervals = new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(6)};
        DashPathEffect effect = new DashPathEffect(intervals, 0);
        linePaint.setPathEffect(effect);
        // A lineEndY of 0 means no bounds were set, so the line spans the full height. The
        // height is read on every draw, so the line follows changes to the view's height.
        float startY = lineStartY;
        float endY = lineEndY;
        if (lineEndY == 0) {
            startY = 0;
            endY = height;
        }
        // The line is drawn before the dots, so dots paint over the dashes where they overlap.
        canvas.drawLine(width / 2f, startY, width / 2f, endY, linePaint);


        Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setColor(primaryColor);
        primaryPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < upperDotYs.size(); i++) {
            canvas.drawCircle(width / 2f, (Float) upperDotYs.get(i), dotRadius, primaryPaint);
        }

        Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setColor(lightColor);
        lightPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < lowerDotYs.size(); i++) {
            canvas.drawCircle(width / 2f, (Float) lowerDotYs.get(i), dotRadius, lightPaint);
        }
    }

}
