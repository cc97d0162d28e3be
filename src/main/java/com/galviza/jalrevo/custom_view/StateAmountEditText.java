package com.galviza.jalrevo.custom_view;

import android.graphics.drawable.Drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 金额输入框：在 AmountEditText 基础上，于输入内容左侧绘制货币符号，并可从 assets 加载字体。
 */
public class StateAmountEditText extends AmountEditText {
    private final TextPaint currencyPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String currency;
    private int basePaddingStart = -1;
    private Drawable clearDrawable;

    public StateAmountEditText(Context context) {
        super(context);
    }

    public StateAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The symbol is drawn before the amount and the text moves right to make room for it.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
        if (basePaddingStart < 0) {
            basePaddingStart = getPaddingStart();
        }
        int symbolWidth = 0;
        if (!TextUtils.isEmpty(currency)) {
            currencyPaint.set(getPaint());
            symbolWidth = (int) Math.ceil(currencyPaint.measureText(currency + " "));
        }
        setPaddingRelative(basePaddingStart + symbolWidth, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
        invalidate();
    }

    /**
     * Shows or hides the field's clear button, the end drawable its layout gives it. A hidden one
     * is kept, so it can be shown again.
     */
    public void showClearBtn(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        if (show) {
            if (clearDrawable != null) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], clearDrawable, drawables[3]);
            }
        } else {
            if (drawables[2] != null) {
                clearDrawable = drawables[2];
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    public void setHintText(int resId) {
        setHint(resId);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getText());
    }

    /**
     * True while the field is enabled and holds an amount above zero.
     */
    public boolean isCanInput() {
        return isEnabled() && getDouble() > 0;
    }

    /**
     * True when the field holds an amount above zero (whether or not it is enabled).
     */
    public boolean isValidAmount() {
        return getDouble() > 0;
    }

    public void applyFontByName(String assetPath) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
        if (!TextUtils.isEmpty(currency)) {
            setCurrency(currency);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(currency)) {
            return;
        }
        currencyPaint.set(getPaint());
        currencyPaint.setColor(getCurrentTextColor());
        float baseline = getBaseline();
        canvas.drawText(currency, getScrollX() + basePaddingStart, baseline, currencyPaint);
    }
}
