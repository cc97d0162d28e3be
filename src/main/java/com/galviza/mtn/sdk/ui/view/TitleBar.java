package com.galviza.mtn.sdk.ui.view;

import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StyleableRes;

import app.ui.click2.TitleBarClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import widget.BaseCustomView;

/**
 * The bank-login SDK's title bar: a back button that closes the screen, the title and the bar's
 * background colour, each settable through the title_bar_* attributes.
 */
public class TitleBar extends BaseCustomView {

    /** The back icon; 0 keeps the layout's own. */
    public int backImg;
    public int bgColor;
    public String title;

    public View titleBarView;
    public ImageView backView;
    public TextView titleView;

    public TitleBar(@NonNull Context context) {
        super(context);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.TitleBar);
        backImg = array.getResourceId(StyleableRes.TitleBar_title_bar_back_img, 0);
        bgColor = array.getColor(StyleableRes.TitleBar_title_bar_bg_color, Color.WHITE);
        title = array.getString(StyleableRes.TitleBar_title_bar_title);
        array.recycle();
    }

    @Override
    public final void initViews() {
        inflate(getContext(), LayoutResources.mtn_title_bar_layout, this);

        titleBarView = findViewById(ResourceIds.mtn_title_bar);
        backView = (ImageView) findViewById(ResourceIds.mtn_back);
        titleView = (TextView) findViewById(ResourceIds.mtn_title_txt);

        if (titleBarView != null) {
            titleBarView.setBackgroundColor(bgColor);
        }
        if (backView != null) {
            if (backImg != 0) {
                backView.setImageResource(backImg);
            }
            backView.setOnClickListener(new TitleBarClickListener(this, 0));
        }
        setTitle(title);
    }

    public void setTitle(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }
}
