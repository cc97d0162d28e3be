package com.jalrevo.lib.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import app.theme.ColorRes2;
import app.theme.DimenRes;
import app.theme.PpStyleableIds;

/**
 * 页面标题栏：返回键、可选的左侧关闭键、居中标题（可带副标题）、右侧文字与两个图标
 */
public class PpTitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * title_bar_style 1: light content for dark backgrounds.
     */
    public static final int STYLE_DARK = 1;

    private static final float ICON_SIZE_DP = 24f;
    private static final int BAR_HEIGHT_DP = 48;

    public final TextView titleView;
    public final TextView secondTitleView;
    public final ImageView backImageView;
    /**
     * Second icon on the left (e.g. a close button next to back); hidden until it has an icon.
     */
    public final ImageView leftImageView;
    public final TextView rightTextView;
    /**
     * The outermost right icon.
     */
    public final ImageView rightImageView1;
    public final ImageView rightImageView2;

    @ColorInt
    public int contentColor;

    @Nullable
    public OnClickListener backClickListener;

    public PpTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public PpTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PpTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(BAR_HEIGHT_DP));
        int horizontalMargin = context.getResources().getDimensionPixelSize(DimenRes.ppTitleBarHorizontalMargin);

        LinearLayout leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        backImageView = newIconView(context);
        leftImageView = newIconView(context);
        leftLayout.addView(backImageView);
        leftLayout.addView(leftImageView);
        leftLayout.setPaddingRelative(horizontalMargin, 0, 0, 0);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TruncateAt.END);
        secondTitleView = new TextView(context);
        secondTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        secondTitleView.setGravity(Gravity.CENTER);
        secondTitleView.setSingleLine(true);
        secondTitleView.setEllipsize(TruncateAt.END);
        secondTitleView.setVisibility(GONE);
        titleLayout.addView(titleView);
        titleLayout.addView(secondTitleView);
        // Room is left on both sides for two icons, so a long title never runs under them.
        int titleInset = horizontalMargin + dp(96);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        titleParams.setMarginStart(titleInset);
        titleParams.setMarginEnd(titleInset);
        addView(titleLayout, titleParams);

        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPaddingRelative(dp(8), 0, dp(8), 0);
        rightTextView.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary));
        rightTextView.setVisibility(GONE);
        rightImageView2 = newIconView(context);
        rightImageView1 = newIconView(context);
        rightLayout.addView(rightTextView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rightLayout.addView(rightImageView2);
        rightLayout.addView(rightImageView1);
        rightLayout.setPaddingRelative(0, 0, horizontalMargin, 0);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray ta = context.obtainStyledAttributes(attrs, PpStyleableIds.ppTitleBarStyle, defStyleAttr, 0);
        int style = ta.getInt(PpStyleableIds.ppTitleBarStyle_title_bar_style, 0);
        int defaultColor = ContextCompat.getColor(context,
                style == STYLE_DARK ? ColorRes2.ppColorBackgroundLight : ColorRes2.ppColorTextPrimary);
        contentColor = ta.getColor(PpStyleableIds.ppTitleBarStyle_title_bar_title_color, defaultColor);
        titleView.setTextColor(contentColor);
        secondTitleView.setTextColor(contentColor);
        titleView.setText(ta.getText(PpStyleableIds.ppTitleBarStyle_title_bar_title));
        setSecondTitle(ta.getText(PpStyleableIds.ppTitleBarStyle_title_bar_second_title));

        Drawable backIcon = ta.hasValue(PpStyleableIds.ppTitleBarStyle_title_bar_back_icon)
                ? ta.getDrawable(PpStyleableIds.ppTitleBarStyle_title_bar_back_icon)
                : defaultBackIcon(context, contentColor);
        backImageView.setImageDrawable(backIcon);
        backImageView.setVisibility(backIcon != null ? VISIBLE : GONE);
        leftImageView.setImageDrawable(ta.getDrawable(PpStyleableIds.ppTitleBarStyle_title_bar_left_icon));

        Drawable background = ta.getDrawable(PpStyleableIds.ppTitleBarStyle_title_bar_background);
        if (background != null) {
            setBackground(background);
        }

        readRightIcon(ta, rightImageView1, PpStyleableIds.ppTitleBarStyle_title_bar_right_icon_1,
                PpStyleableIds.ppTitleBarStyle_title_bar_right_iconfont_1,
                PpStyleableIds.ppTitleBarStyle_title_bar_right_iconfont_color_1,
                PpStyleableIds.ppTitleBarStyle_title_bar_show_right_1_iv);
        readRightIcon(ta, rightImageView2, PpStyleableIds.ppTitleBarStyle_title_bar_right_icon_2,
                PpStyleableIds.ppTitleBarStyle_title_bar_right_iconfont_2,
                PpStyleableIds.ppTitleBarStyle_title_bar_right_iconfont_color_2,
                PpStyleableIds.ppTitleBarStyle_title_bar_show_right_2_iv);

        setRightText(ta.getText(PpStyleableIds.ppTitleBarStyle_title_bar_right_text));
        if (ta.getBoolean(PpStyleableIds.ppTitleBarStyle_title_bar_show_right_text_arrow_down, false)) {
            rightTextView.setCompoundDrawablePadding(dp(4));
            rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    sized(new IconicsDrawable(context, "pay_ArrowDown"), rightTextView.getCurrentTextColor(), 16f),
                    null);
        }
        ta.recycle();

        backImageView.setOnClickListener(this);
    }

    private void readRightIcon(TypedArray ta, ImageView view, int iconIndex, int iconFontIndex, int colorIndex,
            int showIndex) {
        Drawable icon = ta.getDrawable(iconIndex);
        if (icon == null) {
            String iconKey = ta.getString(iconFontIndex);
            if (!TextUtils.isEmpty(iconKey)) {
                icon = sized(new IconicsDrawable(getContext(), iconKey), ta.getColor(colorIndex, contentColor),
                        ICON_SIZE_DP);
            }
        }
        view.setImageDrawable(icon);
        if (ta.hasValue(showIndex)) {
            view.setVisibility(ta.getBoolean(showIndex, false) ? VISIBLE : GONE);
        }
    }

    private ImageView newIconView(Context context) {
        ImageView view = new IconView(context);
        int padding = dp(8);
        view.setPadding(padding, padding, padding, padding);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
        view.setVisibility(GONE);
        return view;
    }

    private Drawable defaultBackIcon(Context context, @ColorInt int color) {
        boolean rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        return sized(new IconicsDrawable(context, rtl ? "pay_ArrowRight" : "pay_ArrowLeft"), color, ICON_SIZE_DP);
    }

    private Drawable icon(IIcon icon, @ColorInt int color) {
        return sized(new IconicsDrawable(getContext(), icon), color, ICON_SIZE_DP);
    }

    private IconicsDrawable sized(IconicsDrawable drawable, @ColorInt int color, float sizeDp) {
        int size = dp(sizeDp);
        drawable.setSizeXPx(size);
        drawable.setSizeYPx(size);
        drawable.setColorList(ColorStateList.valueOf(color));
        return drawable;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
        secondTitleView.setTextColor(color);
    }

    /**
     * A second line under the title; an empty text hides it.
     */
    public void setSecondTitle(@Nullable CharSequence secondTitle) {
        secondTitleView.setText(secondTitle);
        secondTitleView.setVisibility(TextUtils.isEmpty(secondTitle) ? GONE : VISIBLE);
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView1;
    }

    public ImageView getRightImageView1() {
        return rightImageView1;
    }

    public ImageView getRightImageView2() {
        return rightImageView2;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Replaces the default back action (finishing the activity).
     */
    public void setBackButtonClickListener(@Nullable OnClickListener listener) {
        this.backClickListener = listener;
    }

    public void setBackButton(IIcon icon) {
        setBackIcon(icon, contentColor);
    }

    public void setBackButton(IIcon icon, @ColorInt int color) {
        setBackIcon(icon, color);
    }

    public void setBackIcon(IIcon icon, @ColorInt int color) {
        backImageView.setImageDrawable(icon(icon, color));
    }

    public void setLeftIcon(IIcon icon, @ColorInt int color) {
        setBackIcon(icon, color);
    }

    public void setIconWithTint(IIcon icon, @ColorInt int color) {
        setBackIcon(icon, color);
    }

    public void setRightImageView1Icon(IIcon icon) {
        rightImageView1.setImageDrawable(icon(icon, contentColor));
    }

    public void setRightImageView1Icon(IIcon icon, @ColorInt int color) {
        rightImageView1.setImageDrawable(icon(icon, color));
    }

    public void setRightImageView2Icon(IIcon icon) {
        rightImageView2.setImageDrawable(icon(icon, contentColor));
    }

    public void setRightImageView2Icon(IIcon icon, @ColorInt int color) {
        rightImageView2.setImageDrawable(icon(icon, color));
    }

    public void setRightImageView1ClickListener(@Nullable OnClickListener listener) {
        rightImageView1.setOnClickListener(listener);
    }

    public void setRightImageView2ClickListener(@Nullable OnClickListener listener) {
        rightImageView2.setOnClickListener(listener);
    }

    /**
     * An empty text hides the right text.
     */
    public void setRightText(@Nullable CharSequence text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextViewClickListener(@Nullable OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v != backImageView) {
            return;
        }
        if (backClickListener != null) {
            backClickListener.onClick(v);
            return;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows itself when it is given an image and hides when the image is cleared.
     */
    private static final class IconView extends AppCompatImageView {
        IconView(Context context) {
            super(context);
        }

        @Override
        public void setImageDrawable(@Nullable Drawable drawable) {
            super.setImageDrawable(drawable);
            setVisibility(drawable != null ? VISIBLE : GONE);
        }

        @Override
        public void setImageResource(int resId) {
            super.setImageResource(resId);
            setVisibility(resId != 0 ? VISIBLE : GONE);
        }
    }
}
