/*
 * Title bar built from an inflated layout that holds a title text, a back icon and one right-side
 * icon. The constructor reads the title, title colour, back icon and background from styled
 * attributes and applies them to the inflated children. It also makes the bar itself the back
 * icon's click listener, whose default action closes the hosting Activity. Later setters replace
 * texts, icons and click listeners on the same child views.
 */
package com.jalrevo.lib.liveness.ui.widget;

import app.liveness.ui.IdRes;
import app.liveness.ui.LayoutRes;

import app.theme.ColorRes2;
import app.theme.PpStyleableIds;

import app.util4.AppUtils2;

import icons.jalrevo.IconResources;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.typeface.IIcon;

public class LTitleBar extends ConstraintLayout implements View.OnClickListener {

    public final CharSequence title;

    @ColorInt
    public final int titleColor;

    public final Drawable backIcon;
    public final Drawable background;

    public final TextView titleView;
    public final ImageView backImageView;
    public final ImageView rightImageView1;

    public final Context context;

    public LTitleBar(Context context) {
        this(context, null);
    }

    public LTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public LTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, PpStyleableIds.ppTitleBarStyle, defStyleAttr, 0);

        title = typedArray.getText(PpStyleableIds.ppTitleBarStyle_title_bar_title);
        @ColorInt int colorTextPrimary = ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary);
        @ColorInt int defaultTitleColor = colorTextPrimary;
        // The title colour falls back to the theme's primary text colour, which also tints the
        // default back arrow.
        titleColor = typedArray.getColor(PpStyleableIds.ppTitleBarStyle_title_bar_title_color, defaultTitleColor);
        if (typedArray.hasValue(PpStyleableIds.ppTitleBarStyle_title_bar_back_icon)) {
            backIcon = typedArray.getDrawable(PpStyleableIds.ppTitleBarStyle_title_bar_back_icon);
        } else {
            // With no configured icon, an arrow drawable of size 20 is generated. The
            // right-pointing arrow is chosen when the system configuration, not this context's
            // configuration, is right-to-left.
            backIcon = AppUtils2.createIconDrawable(context,
                    Resources.getSystem().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                            ? IconResources.pay_ArrowRight : IconResources.pay_ArrowLeft,
                    null, defaultTitleColor, 20.0F);
        }
        background = typedArray.getDrawable(PpStyleableIds.ppTitleBarStyle_title_bar_background);
        typedArray.getText(PpStyleableIds.ppTitleBarStyle_title_bar_right_text);
        typedArray.recycle();

        // Inflating with this view as the root attaches the layout's views as children of the bar,
        // so the lookups below search them.
        View contentView = inflate(context, LayoutRes.lib_liveness_title_bar, this);
        // Clears any padding set through XML or a style, so the inflated content reaches the bar's
        // edges.
        setPadding(0, 0, 0, 0);
        titleView = contentView.findViewById(IdRes.tv_title);
        backImageView = contentView.findViewById(IdRes.iv_back);
        rightImageView1 = contentView.findViewById(IdRes.iv_right_1);

        // An empty or missing title leaves the layout's own text and colour in place, and the
        // colour attribute is ignored in that case.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setTextColor(titleColor);
        }

        if (backIcon != null) {
            backImageView.setVisibility(VISIBLE);
            backImageView.setImageDrawable(backIcon);
        } else {
            backImageView.setVisibility(GONE);
        }

        // Only a configured background replaces the one already set on the view.
        if (background != null) {
            setBackground(background);
        }

        backImageView.setOnClickListener(this);
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    /**
     * Replaces the icon at size 24 in the primary text colour rather than the titleColor
     * attribute; click behaviour is unchanged.
     */
    public void setBackButton(IIcon backButton) {
        int color = ContextCompat.getColor(getContext(), ColorRes2.ppColorTextPrimary);
        if (backImageView != null) {
            backImageView.setImageDrawable(AppUtils2.createIconDrawable(getContext(), backButton, null, color, 24));
        }
    }

    public ImageView getRightImageView1() {
        return rightImageView1;
    }

    public void setRightImageView1Icon(IIcon rightButton) {
        int color = ContextCompat.getColor(getContext(), ColorRes2.ppColorTextPrimary);
        if (rightImageView1 != null) {
            rightImageView1.setImageDrawable(AppUtils2.createIconDrawable(getContext(), rightButton, null, color, 24));
        }
    }

    /**
     * Replaces this bar as the back icon's listener, so the default finish-on-click no longer
     * runs.
     */
    public void setBackButtonClickListener(OnClickListener listener) {
        if (backImageView != null) {
            backImageView.setOnClickListener(listener);
        }
    }

    public void setRightImageView1ClickListener(OnClickListener listener) {
        if (rightImageView1 != null) {
            rightImageView1.setOnClickListener(listener);
        }
    }

    @Override
    public final void onClick(View v) {
        // Finishes only when the context given to the constructor is itself an Activity; with a
        // wrapped context the click does nothing.
        if (v.getId() == IdRes.iv_back) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
