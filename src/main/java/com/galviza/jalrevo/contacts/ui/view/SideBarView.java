package com.galviza.jalrevo.contacts.ui.view;

import app.resources.ids.IntegerResources;
import app.resources.ids.SideBarAttrs;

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

import java.util.Arrays;
import java.util.List;

/**
 * Vertical index strip. Touching or dragging over it reports the letter under the finger and
 * highlights that letter until release.
 */
public class SideBarView extends View {
    //侧边颜色配置
    public final int normalBgColor;
    public final int pressBgColor;
    //未选中的字体颜色
    public final int textColor;
    //选中的字体颜色
    public final int selectTextColor;
    //未选中的字体大小
    public final int textSize;
    //选中的字体大小
    public final int selectTextSize;
    public final TextPaint paint;
    public List letters;
    public float itemHeight;
    public int viewWidth;
    //上下边距
    public int topPadding = 0;
    public int bottomPadding = 0;
    public OnLetterChangeListener letterChangeListener;
    public int lastLetterIndex = -1;
    public int touchIndex = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * One padding attribute sets both top and bottom padding. Text sizes default to 11sp and
     * padding to 0dp, converted to pixels.
     */
    public SideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, SideBarAttrs.CT_SideBarView, defStyleAttr, 0);
        normalBgColor = typedArray.getColor(SideBarAttrs.CT_SideBarView_ct_normal_bg_color, Color.parseColor("#00000000"));
        pressBgColor = typedArray.getColor(SideBarAttrs.CT_SideBarView_ct_press_bg_color, Color.parseColor("#000000"));
        textColor = typedArray.getColor(SideBarAttrs.CT_SideBarView_ct_textColor, Color.parseColor("#969696"));
        textSize = typedArray.getDimensionPixelOffset(SideBarAttrs.CT_SideBarView_ct_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        selectTextColor = typedArray.getColor(SideBarAttrs.CT_SideBarView_ct_selectTextColor, Color.parseColor("#FF0000"));
        selectTextSize = typedArray.getDimensionPixelOffset(SideBarAttrs.CT_SideBarView_ct_selectTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        topPadding = typedArray.getDimensionPixelOffset(SideBarAttrs.CT_SideBarView_ct_padding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        bottomPadding = topPadding;
        boolean withFavourite = typedArray.getBoolean(SideBarAttrs.CT_SideBarView_ct_with_favourite, false);
        if (letters == null) {
            if (withFavourite) {
                letters = Arrays.asList(getContext().getResources().getStringArray(IntegerResources.ct_slide_bar_value_with_favourite_list));
            } else {
                letters = Arrays.asList(getContext().getResources().getStringArray(IntegerResources.ct_slide_bar_value_no_favourite_list));
            }
        }
        // Recycled only after the last attribute is read. Reading from it afterwards is not
        // allowed.
        typedArray.recycle();
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
    }

    /**
     * Overriding dispatch without calling super means onTouchEvent and any OnTouchListener never
     * see these events. Returning true keeps the whole gesture here.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(pressBgColor);
                //滑过的字母的index
                touchIndex = (int) ((event.getY() - topPadding) / itemHeight);
                // Index example: topPadding 10, itemHeight 20, y 55 gives (55 - 10) / 20 = 2.25,
                // so index 2. The cast truncates toward zero, so a touch up to one row above
                // topPadding also gives 0. Indexes outside the list are kept but match no row in
                // onDraw.
                if (touchIndex >= 0 && touchIndex < letters.size()) {
                    if (touchIndex != lastLetterIndex) {
                        //这次手指滑过的字母和上次手指滑过的字母不相同才触发，减少触发次数
                        if (letterChangeListener != null) {
                            letterChangeListener.onLetterChanged((String) letters.get(touchIndex));
                            lastLetterIndex = touchIndex;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(normalBgColor);
                // Resetting both lets the next press report the same letter again.
                touchIndex = -1;
                lastLetterIndex = -1;
                if (letterChangeListener != null) {
                    letterChangeListener.onLetterGone();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letters.size(); i++) {
            // 需要画的字母
            String letter = (String) letters.get(i);
            if (i == touchIndex) {
                //修改字体颜色
                paint.setColor(selectTextColor);
                //修改字体大小
                paint.setTextSize(selectTextSize);
            } else {
                //修改字体颜色
                paint.setColor(textColor);
                //修改字体大小
                paint.setTextSize(textSize);
            }
            //计算字母的宽高，方便居中显示
            Rect rect = new Rect();
            // Each letter is centered in its row. With itemHeight 20, text height 10, topPadding 0
            // and i = 2, the baseline y is 10 + 5 + 40 = 55.
            paint.getTextBounds(letter, 0, letter.length(), rect);
            //中心点x
            int x = (int) (viewWidth / 2f - rect.width() / 2f);
            //中心点y
            int y = (int) (itemHeight / 2f + rect.height() / 2f + i * itemHeight + topPadding);
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        // Example: height 540, padding 20 each and 25 letters give (540 - 40) / 25 = 20. This is
        // recomputed on a size change and when setLetters replaces the letters.
        itemHeight = (getMeasuredHeight() - topPadding - bottomPadding) * 1f / letters.size();
    }

    public void setLetters(String[] letterArray) {
        // The list is backed by the given array and cannot grow or shrink.
        letters = Arrays.asList(letterArray);
        itemHeight = (getMeasuredHeight() - topPadding - bottomPadding) * 1f / letters.size();
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener letterChangeListener) {
        this.letterChangeListener = letterChangeListener;
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String s);

        void onLetterGone();
    }
}
