/*
 * Draws a circular progress ring in four layers: a background circle, an optional centred
 * percentage label, a track arc and a progress arc whose sweep is progress/max of the configured
 * span. The constructor reads every colour, size and angle from styled attributes once. onDraw
 * reuses one Paint and resets its style, width, colour and shader before each shape. Progress
 * changes go through the synchronized setProgress, either directly or frame by frame from
 * animateProgress, and each change posts a redraw.
 */
package com.jalrevo.lib.liveness.ui.widget;

import app.liveness.ui.ColorRes2;
import app.liveness.ui.StyleableRes;

import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

public class AlgorithmScheduleProgressBar extends View {

    /**
     * Span of both arcs in degrees, fixed at construction. onDraw adds 90 because Canvas measures
     * 0 at three o'clock going clockwise, so a startAngle of 0 starts the ring at the bottom.
     */
    public final int startAngle;
    public final int endAngle;

    /**
     * Set while animateProgress runs so that overlapping calls are dropped. It is cleared by the
     * update listener when the target is reached, or by the delayed handler task.
     */
    public boolean animating = false;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    public final Handler handler = new Handler();
    public ValueAnimator animator;
    public int pendingValue;

    /**
     * 画笔
     */
    public final Paint paint;

    /**
     * 圆环的颜色(默认)
     */
    public int roundColor;

    /**
     * 圆环背景的颜色
     */
    public int backgroundColor;

    /**
     * 渐变色的起始颜色
     */
    public int progressStartColor;

    /**
     * 进度圆弧的颜色
     */
    public int roundProgressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    public int textColor;

    /**
     * 中间进度百分比的字符串的字体
     */
    public float textSize;

    /**
     * 圆环的宽度
     */
    public float roundWidth;

    /**
     * 最大进度
     */
    public int max;

    /**
     * 当前进度
     */
    public int progress;

    /**
     * 是否显示中间的进度百分比
     */
    public final boolean textDisplayable;

    /**
     * 进度的风格，实心或者空心
     */
    public int style;

    /**
     * 沿外圆绘制渐变色圆弧所需要的对象
     */
    public SweepGradient sweepGradient;

    /**
     * 外圆半径
     */
    public int radius = 0;

    /**
     * Values of style: STROKE draws an outlined progress arc that may use the gradient and shows
     * the label; FILL draws a filled, solid-colour arc and no label.
     */
    private static final int STROKE = 0;
    private static final int FILL = 1;

    public AlgorithmScheduleProgressBar(Context context) {
        this(context, null);
    }

    public AlgorithmScheduleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public AlgorithmScheduleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                StyleableRes.face_round_progressBar, defStyle, 0);

        // 获取自定义属性和默认值
        roundColor = mTypedArray.getColor(StyleableRes.face_round_progressBar_face_round_color,
                ContextCompat.getColor(context, ColorRes2.face_progress_bg_color));
        textColor = mTypedArray.getColor(StyleableRes.face_round_progressBar_face_text_color,
                ContextCompat.getColor(context, android.R.color.black));
        // The fallbacks 15 and 5 are raw pixels, because getDimension returns its default value
        // without converting it.
        textSize = mTypedArray.getDimension(StyleableRes.face_round_progressBar_face_text_size, 15);
        roundWidth = mTypedArray.getDimension(StyleableRes.face_round_progressBar_face_round_width, 5);
        max = mTypedArray.getInteger(StyleableRes.face_round_progressBar_face_max, 100);
        textDisplayable = mTypedArray.getBoolean(StyleableRes.face_round_progressBar_face_text_is_displayable, true);
        style = mTypedArray.getInt(StyleableRes.face_round_progressBar_face_style, 0);

        // 有渐变色的时候
        boolean shader = mTypedArray.getBoolean(StyleableRes.face_round_progressBar_face_progress_shader, false);
        // 配置的有渐变色的话，再配置背景色，往这里面传递受到背景框的宽度
        float shaderWidth = mTypedArray.getDimension(StyleableRes.face_round_progressBar_face_color_bg_width, 0);

        startAngle = mTypedArray.getInt(StyleableRes.face_round_progressBar_face_start_angle, 0);
        endAngle = mTypedArray.getInt(StyleableRes.face_round_progressBar_face_end_angle, 360);

        backgroundColor = mTypedArray.getColor(StyleableRes.face_round_progressBar_face_background_color,
                ContextCompat.getColor(context, android.R.color.white));

        roundProgressColor = mTypedArray.getColor(StyleableRes.face_round_progressBar_face_round_progress_color, Color.GREEN);
        // 渐变色的起始颜色
        progressStartColor = mTypedArray.getColor(StyleableRes.face_round_progressBar_face_round_progress_start_color, Color.GREEN);
        // 渐变色的结束颜色
        int progressEndColor = mTypedArray.getColor(StyleableRes.face_round_progressBar_face_round_progress_end_color, Color.GREEN);

        // The gradient exists only when the shader flag is set and a positive width is given. Its
        // centre is half that width, which matches the ring centre when that width equals the view
        // width.
        if (shaderWidth > 0 && shader) {
            // 渐变的位置
            float shaderCenter = shaderWidth / 2;
            sweepGradient = new SweepGradient(shaderCenter, shaderCenter, progressStartColor, progressEndColor);
            Matrix matrix = new Matrix();
            // Rotating the gradient 90 degrees about its centre moves its start colour to the
            // bottom, where arcs with startAngle 0 begin.
            matrix.setRotate(90, shaderCenter, shaderCenter);
            sweepGradient.setLocalMatrix(matrix);
        }
        mTypedArray.recycle();
    }


    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is used for both centre coordinates, so the ring is vertically centred only in
        // a square view. For width 200 and roundWidth 10, centre is 100 and radius is 95, so the
        // outer edge of the stroke touches the view edge.
        int centre = getWidth() / 2; // 获取圆心的x坐标
        radius = (int) (centre - roundWidth / 2); // 圆环的半径
        // 画出背景圆环的半径
        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This colour replaces the roundColor set just above, so the full circle is drawn in
        // backgroundColor; roundColor is used later for the track arc.
        paint.setColor(backgroundColor);

        canvas.drawCircle(centre, centre, radius, paint);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // Example: progress 30 and max 200 give 0.15 * 100 = 15, so the label reads 15%. Any
        // fraction is truncated toward zero.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        // Clears any gradient left on the shared paint so the label is drawn in textColor.
        paint.setShader(null);

        // The label is hidden at 0% and in FILL style, even when textDisplayable is true.
        if (textDisplayable && percent != 0 && style == STROKE) {
            // 画出进度百分比
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint);
        }

        /**   画圆弧 ，画圆环的进度   **/
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度

        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
        paint.setColor(roundColor);
        // Track arc covering the whole configured span; for example, 0 to 360 gives a full ring
        // starting at the bottom. Passing useCenter as false keeps it an open arc.
        canvas.drawArc(oval, startAngle + 90, endAngle - startAngle, false, paint);

        // Solid progress colour, used when no gradient is applied, which is always the case in
        // FILL style.
        paint.setColor(roundProgressColor);

        // 渐变色
        switch (style) {
            case STROKE: {
                drawProgress(canvas, oval, Paint.Style.STROKE, true);
                break;
            }
            case FILL: {
                drawProgress(canvas, oval, Paint.Style.FILL_AND_STROKE, false);
                break;
            }
            // Any other style value draws the track but no progress arc.
            default:
                break;
        }
    }

    /**
     * Draws the progress arc on the same oval and start angle as the track. The sweep is span *
     * progress / max in float: a span of 270 with progress 50 and max 100 gives 135 degrees. The
     * shader is attached only when a gradient was built and the caller asks for it, and it is
     * cleared afterwards so later drawing with the shared paint stays solid.
     */
    public final void drawProgress(Canvas canvas, RectF oval, Paint.Style style, boolean shader) {
        paint.setStyle(style);

        if (sweepGradient != null && shader) {
            paint.setShader(sweepGradient);
        }
        if (progress != 0) {
            canvas.drawArc(oval, startAngle + 90, (endAngle - startAngle) * 1.0f * progress / max, false, paint);
        }
        paint.setShader(null);
    }

    /**
     * Overrides View's method without calling it. The view's own background is left alone, and the
     * colour is used for the full circle drawn first in onDraw.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        postInvalidate();
    }

    public int getCricleColor() {
        return roundColor;
    }

    /**
     * Changes only the track colour and does not request a redraw, so the change shows on the next
     * draw.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    /**
     * Sets both the solid progress colour and the value returned by getCricleProgressColor, and
     * drops the gradient. Only the constructor builds a gradient, so it does not come back for the
     * life of this view.
     */
    public void setCricleProgressColor(int cricleProgressColor) {
        this.progressStartColor = cricleProgressColor;
        this.roundProgressColor = cricleProgressColor;
        this.sweepGradient = null;
        postInvalidate();
    }

    public int getCricleProgressColor() {
        return this.progressStartColor;
    }

    /**
     * Synchronized along with setMax, getProgress and setProgress, so these reads and writes share
     * the view's monitor; the drawing code reads the fields without it.
     */
    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max 最大进度
     */
    public synchronized void setMax(int max) {
        // Zero is accepted and negative values throw. Progress already stored is not re-clamped
        // when max drops below it.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度 progress
     *
     * @return 进度
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress 进度
     */
    public synchronized void setProgress(int progress) {
        // Negative values throw. Values above max are clamped, so with max 100 a value of 130
        // stores 100. postInvalidate lets this run off the UI thread.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * Shows the index of the current capture step as the progress, so the same clamping to max
     * and the same redraw apply.
     *
     * @param index step index, from 0
     */
    public void setIndex(int index) {
        setProgress(index);
    }

    /**
     * 设置进度条(默认)圆环的颜色
     *
     * @param color 颜色
     */
    public void setRoundColor(int color) {
        this.roundColor = color;
        postInvalidate();
    }

    /**
     * Radius computed by the most recent onDraw; it is 0 until the view has drawn once.
     */
    public int getRadius() {
        return radius;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 设置进度条中间时候的字体颜色
     *
     * @param textColor 颜色
     */
    public void setTextColor(int textColor) {
        // Like the other colour and size setters without postInvalidate, this takes effect on the
        // next redraw.
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * 设置进度条中间字体的大小
     *
     * @param textSize 大小
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * 设置进度条的宽度
     *
     * @param roundWidth 宽度
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    /**
     * Animates progress from its current value to max * percentage, truncated, so max 100 and
     * 0.456 give 45. A call made while an earlier animation is still flagged as running returns at
     * once, so it is dropped rather than queued. enableLinear chooses constant speed; otherwise
     * the animation starts slowly and speeds up.
     */
    public final void animateProgress(float percentage, boolean enableLinear, int duration) {
        int expectProgress = (int) (getMax() * percentage);
        if (animating) {
            return;
        }
        animating = true;
        //防止不回调
        handler.postDelayed(() -> animating = false, duration);

        int progress = getProgress();
        // Stops any earlier animator so two animators never write progress at the same time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(progress, expectProgress);
        animator.setDuration(duration);
        if (enableLinear) {
            animator.setInterpolator(new LinearInterpolator());
        } else {
            animator.setInterpolator(new AccelerateInterpolator());
        }
        animator.addUpdateListener(v -> {
            if (v == null) {
                return;
            }
            // Each frame goes through setProgress, so values are clamped to max and a redraw is
            // posted. The target check uses the animated value, not the clamped progress, so it
            // still matches when the target is above max.
            int value = (int) (v.getAnimatedValue());
            setProgress(value);
            if (value == expectProgress) {
                animating = false;
            }
        });
        animator.start();
    }
}
