package com.galviza.jalrevo.custom_view.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.StyleableAttrs;
import com.galviza.jalrevo.util.ScreenUtils;

import app.theme.ColorRes2;

/**
 * 标题栏：返回按钮(默认关闭所在 Activity)、居中标题(可带下拉箭头)、右侧文字按钮和底部分割线，子视图在代码中创建。
 */
public class ModelTitleBar extends LinearLayout {
    public final FrameLayout mTitleLayout;
    public final ImageView mBackIv;
    public final TextView mTitleTv;
    /** A second title image (a round icon beside the back arrow); empty until a screen loads one. */
    public final ImageView imgSecondTitleImg;
    public final TextView mRightTv;
    private final View mDivider;

    public ModelTitleBar(Context context) {
        this(context, null);
    }

    public ModelTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mTitleLayout = new FrameLayout(context);
        addView(mTitleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(48)));

        mBackIv = new ImageView(context);
        int iconPadding = ScreenUtils.dip2px(12);
        mBackIv.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        mBackIv.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        mTitleLayout.addView(mBackIv, new FrameLayout.LayoutParams(ScreenUtils.dip2px(48), ScreenUtils.dip2px(48),
                Gravity.START | Gravity.CENTER_VERTICAL));

        imgSecondTitleImg = new ImageView(context);
        FrameLayout.LayoutParams secondImgParams = new FrameLayout.LayoutParams(ScreenUtils.dip2px(24), ScreenUtils.dip2px(24),
                Gravity.START | Gravity.CENTER_VERTICAL);
        secondImgParams.leftMargin = ScreenUtils.dip2px(48);
        mTitleLayout.addView(imgSecondTitleImg, secondImgParams);

        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        mTitleTv.setSingleLine();
        mTitleTv.setCompoundDrawablePadding(ScreenUtils.dip2px(4));
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = ScreenUtils.dip2px(56);
        titleParams.rightMargin = ScreenUtils.dip2px(56);
        mTitleLayout.addView(mTitleTv, titleParams);

        mRightTv = new TextView(context);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary));
        mRightTv.setGravity(Gravity.CENTER);
        mRightTv.setPadding(iconPadding, 0, ScreenUtils.dip2px(16), 0);
        mTitleLayout.addView(mRightTv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mDivider = new View(context);
        mDivider.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorDividerLine));
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(1)));

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.cv_title_bar);
        mBackIv.setImageResource(array.getResourceId(StyleableAttrs.cv_title_bar_cv_back_icon, DrawableIds.cv_arrow_back_black));
        if (array.hasValue(StyleableAttrs.cv_title_bar_cv_background_color)) {
            setBackgroundColor(array.getColor(StyleableAttrs.cv_title_bar_cv_background_color, 0));
        }
        mTitleTv.setText(array.getString(StyleableAttrs.cv_title_bar_cv_title_bar_title));
        if (array.getBoolean(StyleableAttrs.cv_title_bar_cv_show_arrow_down, false)) {
            mTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.cv_arrow_down_black, 0);
        }
        mRightTv.setText(array.getString(StyleableAttrs.cv_title_bar_cv_title_bar_right_text));
        mRightTv.setVisibility(array.getBoolean(StyleableAttrs.cv_title_bar_cv_show_right_tv, false) ? VISIBLE : GONE);
        showDivider(array.getBoolean(StyleableAttrs.cv_title_bar_cv_show_divider, true));
        array.recycle();
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
