package com.galviza.jalrevo.send_money.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources8.SideBarViewStyleable;

import java.util.Arrays;
import java.util.List;

/**
 * Vertical index bar: letters share the height between top and bottom padding equally, and
 * touching or dragging reports the letter under the finger to the listener.
 */
public class SideBarView extends View {

    // normal bg color
    public final int normalBgColor;
    // click bg color
    public final int pressBgColor;
    // letter normal color
    public final int textColor;
    // letter height
    public float letterHeight;
    //nor text size
    public final int textSize;

    // selected letter color
    public final int selectTextColor;

    public final int selectTextSize;

    // bg paddingTop
    public int paddingTop = 0;
    //bg paddingbottom
    public int paddingBottom = 0;

    // painter
    public final TextPaint textPaint;
    /**
     * Width from the last onSizeChanged; each letter is centred horizontally on it.
     */
    public int viewWidth;

    // letter
    public List letters;

    // selected letter index
    public int selectedIndex;

    // onLetterChanged callback
    public OnLetterChangeListener letterChangeListener;

    // last callback index letter
    public int lastNotifiedIndex = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedIndex = -1;
        // Reads the sm_ attributes; every read must happen before ta.recycle() below.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, SideBarViewStyleable.SMSideBarView, defStyleAttr, 0);
        normalBgColor = ta.getColor(SideBarViewStyleable.SMSideBarView_sm_normal_bg_color, Color.parseColor("#00000000"));
        pressBgColor = ta.getColor(SideBarViewStyleable.SMSideBarView_sm_press_bg_color, Color.parseColor("#000000"));
        textColor = ta.getColor(SideBarViewStyleable.SMSideBarView_sm_textColor, Color.parseColor("#969696"));
        //sp
        textSize = ta.getDimensionPixelOffset(SideBarViewStyleable.SMSideBarView_sm_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));

        selectTextColor = ta.getColor(SideBarViewStyleable.SMSideBarView_sm_selectTextColor, Color.parseColor("#FF0000"));
        // Both sizes default to 11sp converted to pixels, so by default the selected letter
        // changes colour but not size.
        selectTextSize = ta.getDimensionPixelOffset(SideBarViewStyleable.SMSideBarView_sm_selectTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        //default padding
        paddingTop = paddingBottom = ta.getDimensionPixelOffset(SideBarViewStyleable.SMSideBarView_sm_padding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics()));

        // Padding comes only from sm_padding and applies to top and bottom alike (default 0);
        // View's own padding is never read by this class.
        ta.recycle();

        textPaint = new TextPaint();
        // anti-alias
        textPaint.setAntiAlias(true);
        // Starting size only; onDraw sets size and colour again for every letter because the
        // selected one changes the shared paint.
        textPaint.setTextSize(textSize);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(pressBgColor);
                // touch y
                final float y = event.getY();
                // click letter index
                selectedIndex = (int) ((y - paddingTop) / letterHeight);

                // Index = (y - paddingTop) / letterHeight, truncated toward zero. With 25 letters,
                // 10 px padding each side and a 520 px height, letterHeight is 20, and y = 75
                // gives 3.25, so index 3. Touches less than one row above the padding also
                // truncate to 0.
                if (letters != null && !letters.isEmpty()) {
                    // Rows outside the list are ignored, and the callback fires only when the
                    // finger enters a different letter than the last one reported.
                    if (selectedIndex >= 0 && selectedIndex < letters.size() && selectedIndex != lastNotifiedIndex) {
                        if (letterChangeListener != null) {
                            letterChangeListener.onLetterChanged((String) letters.get(selectedIndex), selectedIndex);
                            // Recorded only after a callback, so with no listener no letter is
                            // ever marked as reported.
                            lastNotifiedIndex = selectedIndex;
                        }
                    }
                }
                break;
            // nor cancel action_up
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lift or cancel always restores the normal background, clears the selection and
                // calls onLetterGone, even if no letter was hit. Clearing lastNotifiedIndex lets
                // the same letter fire again on the next touch.
                setBackgroundColor(normalBgColor);
                selectedIndex = -1;
                lastNotifiedIndex = -1;
                if (letterChangeListener != null) {
                    letterChangeListener.onLetterGone();
                }
                break;
        }
        invalidate();
        // Consuming every event keeps MOVE and UP coming to this view for the whole gesture;
        // onTouchEvent and click listeners are bypassed.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // soon return
        if (letters == null || letters.isEmpty()) return;
        for (int i = 0; i < letters.size(); i++) {
            final String letter = (String) letters.get(i);
            // set selected letter
            if (i == selectedIndex) {
                textPaint.setColor(selectTextColor);
                textPaint.setTextSize(selectTextSize);
            } else {
                textPaint.setColor(textColor);
                textPaint.setTextSize(textSize);
            }
            //letter can display rectangle
            final Rect bounds = new Rect();
            textPaint.getTextBounds(letter, 0, letter.length(), bounds);
            // Centres the glyph horizontally: a 40 px wide view and a 10 px wide glyph give x = 20
            // - 5 = 15.
            final int letterX = (int) (viewWidth / 2.0f - bounds.width() / 2.0f);
            // A baseline at half the row plus half the glyph height places the glyph in the middle
            // of its row.
            final float letterY = letterHeight / 2.0f + bounds.height() / 2.0f;
            final int eachLetterY = (int) (i * letterHeight + letterY + paddingTop);
            canvas.drawText(letter, letterX, eachLetterY, textPaint);
        }

    }

    // size changed
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // letterHeight is derived here (and in setLetters), only when letters exist; a null or
        // empty list keeps the previous value.
        viewWidth = getMeasuredWidth();
        //paddingTop paddingBottom no display
        int viewHeight = getMeasuredHeight() - paddingTop - paddingBottom;
        // init letter height
        if (letters != null && !letters.isEmpty()) {
            //Convert to float
            letterHeight = viewHeight * 1.0f / letters.size();
        }
    }

    // onLetterChanged callback
    public interface OnLetterChangeListener {
        /**
         * listener with letter change callback
         */
        void onLetterChanged(String letter, int index);

        /**
         * listener with no letter change callback
         */
        void onLetterGone();
    }

    /**
     * default letters
     * If you need dynamic letters, you can set this property manually
     */
    public void setLetters(String[] leftValues) {
        // Arrays.asList wraps the array without copying, so later writes to it show on the next
        // draw. The row height is recomputed here once the view has a size.
        letters = Arrays.asList(leftValues);
        if (getHeight() > 0 && !letters.isEmpty()) {
            letterHeight = (getHeight() - paddingTop - paddingBottom) * 1.0f / letters.size();
        }
        // postInvalidate can also be called from a background thread.
        postInvalidate();
    }

    /**
     * setting OnLetterChangeListener callback
     *
     * @param letterChangeListener listener with letter change callback
     */
    public void setOnLetterChangeListener(OnLetterChangeListener letterChangeListener) {
        this.letterChangeListener = letterChangeListener;
    }
}
