// Stand-in for RollingText (com.rollingtextview): a text view whose characters roll from the old
// text to the new one.
package com.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.rollingtextview.strategy.CharOrderStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts are aligned on their last character. On setText each column rolls through the characters
 * its strategy picks (see CharOrderManager) over the animation duration. Reads android:textSize,
 * android:textColor and android:gravity from XML.
 */
public class RollingTextView extends View {

    public final CharOrderManager e = new CharOrderManager();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final List<List<Character>> columns = new ArrayList<>();
    private CharSequence text = "";
    private float progress = 1f;
    private int gravity = Gravity.END | Gravity.CENTER_VERTICAL;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        if (attrs != null) {
            // sorted as obtainStyledAttributes requires
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.gravity}, defStyleAttr, 0);
            textSize = a.getDimension(0, textSize);
            textColor = a.getColor(1, textColor);
            gravity = a.getInt(2, gravity);
            a.recycle();
        }
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        animator.setDuration(750);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /** Starts an animator once the view's message queue reaches it. */
    public static void a(ValueAnimator animator) {
        animator.start();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        e.charStrategy = strategy;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setText(CharSequence newText) {
        CharSequence target = newText == null ? "" : newText;
        CharSequence source = text;
        animator.cancel();
        columns.clear();
        int length = Math.max(source.length(), target.length());
        for (int i = 0; i < length; i++) {
            int fromIndex = source.length() - length + i;
            int toIndex = target.length() - length + i;
            char from = fromIndex >= 0 ? source.charAt(fromIndex) : '\u0000';
            char to = toIndex >= 0 ? target.charAt(toIndex) : '\u0000';
            columns.add(e.charStrategy.findCharOrder(from, to, i, e.charOrderList));
        }
        text = target;
        progress = 0f;
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                a(animator);
            }
        });
    }

    private float columnWidth(List<Character> column) {
        float width = 0;
        for (char c : column) {
            if (c != '\u0000') {
                width = Math.max(width, paint.measureText(String.valueOf(c)));
            }
        }
        return width;
    }

    private float currentWidth(List<Character> column) {
        char last = column.get(column.size() - 1);
        float target = last == '\u0000' ? 0 : paint.measureText(String.valueOf(last));
        return progress >= 1f ? target : columnWidth(column) * (1 - progress) + target * progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (List<Character> column : columns) {
            width += columnWidth(column);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (columns.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float total = 0;
        for (List<Character> column : columns) {
            total += currentWidth(column);
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft();
        if (horizontal == Gravity.RIGHT) {
            x += contentWidth - total;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x += (contentWidth - total) / 2;
        }
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lineHeight) / 2 - fm.ascent;
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (List<Character> column : columns) {
            float width = currentWidth(column);
            float position = progress * (column.size() - 1);
            int index = (int) Math.floor(position);
            float offset = (position - index) * lineHeight;
            drawChar(canvas, column.get(index), x, width, baseline - offset);
            if (index + 1 < column.size()) {
                drawChar(canvas, column.get(index + 1), x, width, baseline - offset + lineHeight);
            }
            x += width;
        }
        canvas.restoreToCount(save);
    }

    private void drawChar(Canvas canvas, char c, float left, float width, float baseline) {
        if (c == '\u0000') {
            return;
        }
        String s = String.valueOf(c);
        canvas.drawText(s, left + (width - paint.measureText(s)) / 2, baseline, paint);
    }
}
