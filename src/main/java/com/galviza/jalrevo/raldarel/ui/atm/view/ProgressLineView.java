/*
 * Draws a rounded progress bar: a translucent track across the full width, topped by a gradient
 * bar whose length is progress percent of the width. setProgress stores the value and calls
 * invalidate so onDraw repaints with it.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressLineView extends View {
    /**
     * Treated as a percentage. It is not clamped: values above 100 push the bar end past the
     * track, and very low values are held up by the minimum in onDraw.
     */
    public int progress = 20;

    public ProgressLineView(Context context) {
        super(context);
    }

    public ProgressLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        Paint paint = new Paint();
        // The stroke is as wide as the view is tall, and round caps stick out by height/2 at each
        // end. So the track drawn from h/2 to w-h/2 exactly spans 0 to w.
        paint.setStrokeWidth(getHeight());
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor("#BD9ADA"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The alpha is set after setColor because setColor also overwrites alpha. The track is
        // therefore drawn at about half opacity.
        paint.setAlpha(125);
        canvas.drawLine(getHeight() / 2f, getHeight() / 2f, getWidth() - getHeight() / 2f,
                getHeight() / 2f, paint);


        // Example: width 200, height 10, progress 20 gives 20*200/100 - 5 = 35, and with the cap
        // the bar reaches x=40, which is 20% of the width. Progress 0 gives -5, which is raised to
        // 5, leaving a single round dot. progress*getWidth() is computed as an int before the
        // float division.
        float end = progress * getWidth() / 100f - getHeight() / 2f;
        end = Math.max(end, getHeight() / 2f);

        // Full opacity is restored so the gradient bar is not drawn at the track's half alpha.
        paint.setAlpha(255);
        // 创建线性渐变效果的Shader对象
        Shader shader = new LinearGradient(
                getHeight() / 2f,
                getHeight() / 2f,
                end,
                getHeight() / 2f,
                Color.parseColor("#7826FF"),
                Color.parseColor("#9B26FF"),
                Shader.TileMode.CLAMP);

        // 将Shader设置到Paint中
        paint.setShader(shader);


        canvas.drawLine(getHeight() / 2f, getHeight() / 2f, end, getHeight() / 2f, paint);

    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
