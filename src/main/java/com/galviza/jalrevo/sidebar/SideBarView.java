/*
 * A vertical index bar that draws a list of strings in equal rows, maps a touch's y position to a
 * row and reports row changes to a listener. The default strings come from one of two string-array
 * resources, chosen by a boolean attribute. letterHeight is the height left after padding divided
 * by the row count, computed in onSizeChanged and setLetters. Both touch mapping and drawing
 * depend on it. Down and move events select a row and report it only when it changes, while up and
 * cancel events clear the selection.
 */
package com.galviza.jalrevo.sidebar;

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

import com.galviza.jalrevo.custom_view.SlideBarIds;

import java.util.Arrays;
import java.util.List;

public class SideBarView extends View {
    // 一般情况下的背景色
    public final int normalBgColor;
    // 点击情况下的背景色
    public final int pressBgColor;
    // 字母正常颜色
    public final int textColor;
    // 每个字母的高度
    public float letterHeight;
    // 普通状态字母尺寸
    public final int textSize;
    // 选中字母颜色
    public final int selectTextColor;
    // 选中字母尺寸
    public final int selectTextSize;
    // 背景矩形的paddingTop
    public int paddingTop = 0;
    // 背景矩形的paddingbottom
    public int paddingBottom = 0;
    // 画笔
    public final TextPaint textPaint;
    // 视图宽度
    public int viewWidth;
    // 字母内容
    public List letters;
    // 选中的字母的角标
    public int selectedIndex;
    // onLetterChanged接口回调
    public OnLetterChangeListener letterChangeListener;
    // 最后接口回调的字母的角标
    public int lastNotifiedIndex = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and style 0, so every value falls back to the
     * defaults below.
     */
    public SideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // -1 means no row is selected, so onDraw highlights nothing.
        selectedIndex = -1;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView, defStyleAttr, 0);
        normalBgColor = ta.getColor(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_normal_bg_color, Color.parseColor("#00000000"));
        pressBgColor = ta.getColor(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_press_bg_color, Color.parseColor("#000000"));
        textColor = ta.getColor(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_textColor, Color.parseColor("#969696"));
        // The 11sp default is turned into pixels with the display metrics, and
        // getDimensionPixelOffset truncates it to an int.
        textSize = ta.getDimensionPixelOffset(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        selectTextColor = ta.getColor(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_selectTextColor, Color.parseColor("#FF0000"));
        selectTextSize = ta.getDimensionPixelOffset(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_selectTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // One attribute sets both the top and bottom padding, and the default of 0 dip gives 0 px.
        paddingTop = paddingBottom = ta.getDimensionPixelOffset(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_padding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics()));
        boolean withFav = ta.getBoolean(com.galviza.jalrevo.custom_view.StyleableAttrs.CV_SideBarView_cv_with_favourite, false);
        // Nothing has assigned letters yet at this point, so the resource array chosen by withFav
        // becomes the initial list.
        if (letters == null) {
            letters = Arrays.asList(getContext().getResources().getStringArray(withFav ? SlideBarIds.cv_slide_bar_value_with_favourite_list : SlideBarIds.cv_slide_bar_value_no_favourite_list));
        }

        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        ta.recycle();

        textPaint = new TextPaint();

        // The starting size is the normal size, but onDraw sets the size and color again for each
        // row because the paint is shared.
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The pressed background stays until an up or cancel event restores the normal
                // one.
                setBackgroundColor(pressBgColor);
                // 触摸事件的y值
                final float y = event.getY();
                // 点击的字母的index
                selectedIndex = (int) ((y - paddingTop) / letterHeight);
                // Example: with paddingTop 10 and letterHeight 20, y = 55 gives (55 − 10) / 20 =
                // 2.25, truncated to row 2. The last-index check means sliding within one row
                // reports it only once.
                if (selectedIndex >= 0 && selectedIndex < letters.size() && selectedIndex != lastNotifiedIndex) {
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChanged((String) letters.get(selectedIndex));
                        // The index is recorded only when a listener exists, so a listener set in
                        // mid-gesture still hears the current row.
                        lastNotifiedIndex = selectedIndex;
                    }
                }
                break;
            // 不管是松开还是滑出控件，清空背景与选中
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(normalBgColor);
                selectedIndex = -1;
                // Resetting this lets the next touch on the same row report it again.
                lastNotifiedIndex = -1;
                if (letterChangeListener != null) {
                    letterChangeListener.onLetterGone();
                }
                break;
        }
        // Redraws to update the highlight and background. Returning true claims every event, so
        // the rest of the gesture keeps coming to this view.
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each row is drawn at a fixed slot, so its position does not depend on the other strings.
        for (int i = 0; i < letters.size(); i++) {
            final String letter = (String) letters.get(i);
            // 设置选中字母的颜色与放大倍数
            if (i == selectedIndex) {
                textPaint.setColor(selectTextColor);
                textPaint.setTextSize(selectTextSize);
            } else {
                textPaint.setColor(textColor);
                textPaint.setTextSize(textSize);
            }
            //字母的矩形
            final Rect bounds = new Rect();
            textPaint.getTextBounds(letter, 0, letter.length(), bounds);
            // Centers the text across the view: a width of 40 with text 10 wide gives x = 15.
            final int letterX = (int) (viewWidth / 2.0f - bounds.width() / 2.0f);
            final float letterY = letterHeight / 2.0f + bounds.height() / 2.0f;
            // Baseline: with letterHeight 20, text height 10 and paddingTop 10, row 2 lands at 40
            // + (10 + 5) + 10 = 65.
            final int eachLetterY = (int) (i * letterHeight + letterY + paddingTop);
            canvas.drawText(letter, letterX, eachLetterY, textPaint);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewWidth is stored for the horizontal centering in onDraw.
        viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight() - paddingTop - paddingBottom;
        // Rows share the height left after both paddings: a 520 px view with 10 px padding and 25
        // letters gives 20 px per row. This is recomputed on a size change and in setLetters.
        letterHeight = viewHeight * 1.0f / letters.size();
    }

    /**
     * OnLetterChanged接口回调
     */
    public interface OnLetterChangeListener {
        /**
         * 有字母的时候被调用
         *
         */
        void onLetterChanged(String letter);

        /**
         * 没有(空白)字母的时候调用
         */
        void onLetterGone();
    }

    /**
     * 设置SideBar的字母
     */
    public void setLetters(String[] leftValues) {
        // Arrays.asList wraps the array without copying. The row height is recomputed for the new
        // count and the view is redrawn.
        letters = Arrays.asList(leftValues);
        // Uses the measured height, the same one onSizeChanged reads, and a later size change
        // recomputes this value.
        letterHeight = (getMeasuredHeight() - paddingTop - paddingBottom) * 1.0f / letters.size();
        // Unlike postInvalidate, invalidate must be called on the UI thread.
        invalidate();
    }

    /**
     * 设置OnLetterChangeListener接口回调
     */
    public void setOnLetterChangeListener(OnLetterChangeListener letterChangeListener) {
        // Passing null turns callbacks off, since every call site checks for null first.
        this.letterChangeListener = letterChangeListener;
    }
}
