/*
 * Draws a dashed horizontal line through the vertical middle of the view. The stroke is as thick
 * as the view is tall, and the color comes from p2p_dash_color, falling back to white.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.res.ids2.StyleableResIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class P2PDashLine extends View {
    public final int color;
    public P2PDashLine(Context context) {
        this(context, null);
    }

    public P2PDashLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PDashLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableResIds.P2PDashLine);
        color = array.getColor(StyleableResIds.P2PDashLine_p2p_dash_color, Color.WHITE);
        array.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A new Paint is built on every draw, so no paint state carries over between frames.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The stroke width equals the view height and the line sits at height/2, so the stroke
        // fills the view top to bottom. For a height of 2px the line is drawn at y=1 and covers y
        // 0 to 2.
        paint.setStrokeWidth(getHeight());
        paint.setColor(color);
        // The dash lengths are converted from dp to pixels: 4dp drawn, then 5dp gap. Phase 0 makes
        // the first dash start at x=0.
        float[] intervals = {SizeUtils.dp2px(4.0F), SizeUtils.dp2px(5.0F)};
        DashPathEffect pathEffect = new DashPathEffect(intervals, 0);
        paint.setPathEffect(pathEffect);
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }
}
