package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.StyleableAttrs;
import com.galviza.jalrevo.util.ScreenUtils;

import app.theme.ColorRes2;

/**
 * 详情行：左侧标题，右侧内容，可在内容后显示箭头图标。ctai_title / ctai_content / ctai_show_img 来自布局属性。
 */
public class ModelTitleContentImg extends LinearLayout {
    public final TextView titleText;
    /**
     * The content view; contentText and mContentTv name the same view.
     */
    public final TextView contentTv;
    public final TextView contentText;
    public final TextView mContentTv;
    public final ImageView imageIv;

    public ModelTitleContentImg(Context context) {
        this(context, null);
    }

    public ModelTitleContentImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelTitleContentImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int vertical = ScreenUtils.dip2px(8);
        setPadding(getPaddingLeft(), vertical, getPaddingRight(), vertical);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextAssist));
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        contentTv.setGravity(Gravity.END);
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        contentParams.setMarginStart(ScreenUtils.dip2px(16));
        addView(contentTv, contentParams);
        contentText = contentTv;
        mContentTv = contentTv;

        imageIv = new ImageView(context);
        imageIv.setImageResource(DrawableIds.cv_arrow_right_outline_12dp);
        LayoutParams imageParams = new LayoutParams(ScreenUtils.dip2px(12), ScreenUtils.dip2px(12));
        imageParams.setMarginStart(ScreenUtils.dip2px(4));
        addView(imageIv, imageParams);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.CvTitleContentImg);
        titleText.setText(array.getString(StyleableAttrs.CvTitleContentImg_ctai_title));
        contentTv.setText(array.getString(StyleableAttrs.CvTitleContentImg_ctai_content));
        imageIv.setVisibility(array.getBoolean(StyleableAttrs.CvTitleContentImg_ctai_show_img, false) ? VISIBLE : GONE);
        array.recycle();
    }

    public void setContent(CharSequence content) {
        contentTv.setText(content);
    }

    public void setTitleAndContent(int titleRes, CharSequence content) {
        titleText.setText(titleRes);
        contentTv.setText(content);
    }

    /**
     * Greys the title and content out, for an order that is no longer valid.
     */
    public void changeViewToGrayState() {
        int gray = ContextCompat.getColor(getContext(), ColorRes2.ppColorTextDisable);
        titleText.setTextColor(gray);
        contentTv.setTextColor(gray);
        imageIv.setAlpha(0.4f);
    }

    public void applyInvalidStyle() {
        changeViewToGrayState();
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
