/*
 * Draws a circular countdown dial made of an outer ring and a ring of 72 dots set 5 degrees apart.
 * Inside it are 108 tick marks; the share currentCountDown / maxCountdown of them is drawn in the
 * primary colour and the rest in the secondary colour. The current number is drawn at the centre.
 * Sizes and colours are read from XML attributes once in init. setCurrentCountDown redraws at
 * once, while setMaxCountdown only stores the value for the next draw.
 */
package com.galviza.jalrevo.custom_view.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.galviza.jalrevo.custom_view.StyleableAttrs;

public class TransactionCountdownView extends View {
    public int primaryColor = Color.RED;
    public int secondaryColor = Color.RED;
    /**
     * Radius 1 is the solid ring and radius 2 the dot ring. Radii 3 and 4 are the inner and outer
     * ends of each tick line.
     */
    public float circleRadius1 = 0;
    public float circleRadius2 = 0;
    public float circleRadius3 = 0;
    public float circleRadius4 = 0;
    public float circleStrokeWidth = 0;
    public float lineStrokeWidth = 0;
    public float pointStrokeWidth = 0;
    public float countDownTextSize = 0;
    /**
     * Divisor for the share of primary-coloured ticks in onDraw; it must not be 0, since that
     * integer division would throw.
     */
    public int maxCountdown = 1;
    public int currentCountDown = 0;

    public TextPaint textPaint;
    public Paint circlePaint;
    public Paint linePaint;

    /**
     * Vertical offset from the centre that centres the digits' font box on it, set once in init.
     */
    public float textBaseline;

    public TransactionCountdownView(Context context) {
        super(context);
        init(null, 0);
    }

    public TransactionCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TransactionCountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    public final void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableAttrs.TransactionCountdownView, defStyle, 0);

        primaryColor = a.getColor(StyleableAttrs.TransactionCountdownView_colorPrimary, primaryColor);
        secondaryColor = a.getColor(StyleableAttrs.TransactionCountdownView_colorSecondary, secondaryColor);

        circleRadius1 = a.getDimension(StyleableAttrs.TransactionCountdownView_circleRadius1, circleRadius1);
        circleRadius2 = a.getDimension(StyleableAttrs.TransactionCountdownView_circleRadius2, circleRadius2);
        circleRadius3 = a.getDimension(StyleableAttrs.TransactionCountdownView_circleRadius3, circleRadius3);
        circleRadius4 = a.getDimension(StyleableAttrs.TransactionCountdownView_circleRadius4, circleRadius4);

        circleStrokeWidth = a.getDimension(StyleableAttrs.TransactionCountdownView_circleStrokeWidth, circleStrokeWidth);
        lineStrokeWidth = a.getDimension(StyleableAttrs.TransactionCountdownView_lineStrokeWidth, lineStrokeWidth);
        pointStrokeWidth = a.getDimension(StyleableAttrs.TransactionCountdownView_pointStrokeWidth, pointStrokeWidth);

        countDownTextSize = a.getDimension(StyleableAttrs.TransactionCountdownView_countDownTextSize, countDownTextSize);
        maxCountdown = a.getInteger(StyleableAttrs.TransactionCountdownView_maxCountdown, maxCountdown);

        a.recycle();

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(countDownTextSize);
        textPaint.setColor(primaryColor);
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        // With top -20 and bottom 5, the sum -15 is negated to 15 and halved to 7 in integer
        // division. Drawing at y 7 centres the box on 0.
        textBaseline = -(metricsInt.bottom + metricsInt.top) / 2;

        circlePaint = new Paint();
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(primaryColor);
        circlePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(primaryColor);
        linePaint.setStyle(Paint.Style.STROKE);
        // The tick stroke is fixed here, whereas circlePaint's stroke width is switched between
        // ring and dots in onDraw.
        linePaint.setStrokeWidth(lineStrokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerWidth = getMeasuredWidth();
        int centerHeight = getMeasuredHeight();

        canvas.save();
        // All drawing below uses the view's centre as origin; the halves use integer division.
        canvas.translate(centerWidth / 2, centerHeight / 2);
        circlePaint.setStrokeWidth(circleStrokeWidth);
        canvas.drawCircle(0, 0, circleRadius1, circlePaint);

        //画外圈点
        circlePaint.setStrokeWidth(pointStrokeWidth);
        canvas.save();
        // 72 steps of 5 degrees make one full turn, so the canvas ends back at its start angle
        // before restore.
        for (int i = 0; i < 72; i++) {
            canvas.drawPoint(0, circleRadius2, circlePaint);
            canvas.rotate(5, 0, 0);
        }
        canvas.restore();

        //画内圈刻度线
        canvas.save();

        // Multiplying before dividing keeps precision. For example, 30 of 60 gives 30 * 108 / 60 =
        // 54 primary ticks, half the dial.
        int currentLineNumber = currentCountDown * 108 / maxCountdown;

        // Turning 180 degrees makes the first tick, drawn along +y, point up. Positive rotation is
        // clockwise on screen, so the primary ticks fill clockwise from the top.
        canvas.rotate(180);
        for (int i = 0; i < 108; i++) {
            linePaint.setColor(i < currentLineNumber ? primaryColor : secondaryColor);
            canvas.drawLine(0, circleRadius3, 0, circleRadius4, linePaint);
            // 108 steps of 360/108 degrees, about 3.33 each, complete one turn.
            canvas.rotate(360f / 108, 0, 0);
        }

        canvas.restore();

        String text = String.valueOf(currentCountDown);

        // Shifting left by half the measured width centres the number on the origin.
        canvas.drawText(String.valueOf(currentCountDown), -textPaint.measureText(text) / 2, textBaseline, textPaint);

        // Matches the save before the translate, undoing the move to the centre.
        canvas.restore();
    }

    public int getCurrentCountDown() {
        return currentCountDown;
    }

    public void setCurrentCountDown(int currentCountDown) {
        this.currentCountDown = currentCountDown;
        // invalidate must run on the UI thread, unlike postInvalidate.
        invalidate();
    }

    public int getMaxCountdown() {
        return maxCountdown;
    }

    public void setMaxCountdown(int maxCountdown) {
        // No invalidate here; the new maximum shows on the next redraw, such as the one
        // setCurrentCountDown triggers.
        this.maxCountdown = maxCountdown;
    }
}
