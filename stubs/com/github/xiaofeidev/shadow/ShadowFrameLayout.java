// Stand-in for the xiaofeidev shadow layout (com.github.xiaofeidev.shadow): a FrameLayout drawn as a
// rounded card with a soft shadow around it.
package com.github.xiaofeidev.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The shadow is blurred over shadowRadius around a rounded rectangle inset by that radius; the
 * children are clipped to the same rectangle and padded so they stay inside it.
 */
public class ShadowFrameLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shapeRect = new RectF();
    private final Path clipPath = new Path();
    private final float cornerRadius;
    private final float shadowRadius;

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        shadowRadius = 4 * density;
        backgroundPaint.setColor(Color.WHITE);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 4, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int inset = (int) Math.ceil(shadowRadius);
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset, getPaddingBottom() + inset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shapeRect.set(shadowRadius, shadowRadius, w - shadowRadius, h - shadowRadius);
        clipPath.reset();
        clipPath.addRoundRect(shapeRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(shapeRect, cornerRadius, cornerRadius, shadowPaint);
        canvas.drawRoundRect(shapeRect, cornerRadius, cornerRadius, backgroundPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
