package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.StyleableAttrs;
import com.galviza.jalrevo.util.ScreenUtils;

import app.theme.ColorRes2;

/**
 * 输入框下的分割线：无错误时为普通颜色，有错误时变为错误颜色并在下方显示错误信息。
 */
public class ModelErrorDivider extends LinearLayout {
    private final View dividerView;
    private final TextView errorText;
    private final int normalColor;
    private final int errorColor;

    public ModelErrorDivider(Context context) {
        this(context, null);
    }

    public ModelErrorDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelErrorDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.cv_error_divider);
        normalColor = array.getColor(StyleableAttrs.cv_error_divider_cv_divider_normal_color,
                ContextCompat.getColor(context, ColorRes2.ppColorDividerLine));
        errorColor = array.getColor(StyleableAttrs.cv_error_divider_cv_divider_error_color,
                ContextCompat.getColor(context, ColorRes2.ppColorError));
        String message = array.getString(StyleableAttrs.cv_error_divider_cv_error_message);
        array.recycle();

        dividerView = new View(context);
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(1)));

        errorText = new TextView(context);
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        errorText.setTextColor(errorColor);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = ScreenUtils.dip2px(4);
        addView(errorText, textParams);

        setErrorMessage(message);
    }

    /**
     * An empty message clears the error state.
     */
    public void setErrorMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            dividerView.setBackgroundColor(normalColor);
            errorText.setText(null);
            errorText.setVisibility(GONE);
        } else {
            dividerView.setBackgroundColor(errorColor);
            errorText.setText(message);
            errorText.setVisibility(VISIBLE);
        }
    }
}
