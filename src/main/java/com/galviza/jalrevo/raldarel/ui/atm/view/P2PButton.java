/*
 * A card-style button whose label, height, style and status can come from XML attributes, with its
 * colors derived from style and status. The constructor reads the attributes, inflates the layout,
 * sets the label and then calls setStyle, so the colors match the status from the start. A
 * P2PButtonStyler is posted to run later on the view's queue, and clicks are caught on the inner
 * card by a ClickDispatcher rather than on this frame. Style and status are kept together:
 * setStatus only stores the new value and re-applies the current style.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import resources.ColorRes2;
import app.resources2.LayoutRes;
import app.res.ids2.StyleableResIds;
import p2pres.ViewResIds;

import app.clicks.P2PButtonStyler;
import app.ui.click.ClickDispatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

/**
 * 基础按钮
 */
public class P2PButton extends FrameLayout {
    public final Context context;
    public final CardView rootCard;
    public final TextView textView;
    public int height = 48;
    public String name;
    public OnP2PButtonClickListener clickListener;
    public boolean locked = false;

    /**
     * Only style 1 and style 2 are handled. Style 1 uses the theme colors and also looks at
     * status, where 1 and 2 are the recognized values. Style 2 uses a light background with
     * theme-colored text and ignores status.
     */
    public int style = 1;
    public int status = 1;

    public P2PButton(@NonNull Context context) {
        this(context, null);
    }

    public P2PButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // When the view is built in code, attrs is null, so the field defaults stay in place: no
        // name, height 48, style 1 and status 1.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableResIds.P2PButton);
            name = array.getString(StyleableResIds.P2PButton_p2p_btn_name);
            height = array.getInt(StyleableResIds.P2PButton_p2p_btn_height, 48);
            style = array.getInt(StyleableResIds.P2PButton_p2p_btn_style, 1);
            this.status = array.getInt(StyleableResIds.P2PButton_p2p_btn_status, 1);
            // Recycling returns the pooled TypedArray, so every read has to come before this call.
            array.recycle();
        }


        // The layout must be inflated before the lookups, and the lookups must run before setText
        // and setStyle, which dereference textView and rootCard.
        inflate(context, LayoutRes.p2p_button_layout, this);
        rootCard = findViewById(ViewResIds.p2p_root);
        textView = findViewById(ViewResIds.p2p_tx);

        textView.setText(name);
        // Because it is posted, the styler runs on the view's message queue after the constructor
        // returns, not inline.
        post(new P2PButtonStyler(this, 0));
        // The style is applied after status has been read, since setStyle branches on the status
        // field.
        setStyle(style);
        rootCard.setOnClickListener(new ClickDispatcher(this, 28));
    }

    /**
     * Example: setStatus(2) while style is 1 switches to the disabled background color. With style
     * 2 the same call only changes the field, because that branch never reads status.
     */
    public void setStatus(int status) {
        this.status = status;
        setStyle(style);
    }

    public void setStyle(int style) {
        this.style = style;
        // A combination outside the handled cases, such as style 1 with status 3 or style 0,
        // changes no colors and leaves whatever was set before.
        if (style == 1) {
            // 主题
            if (status == 1) {
                rootCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.p2p_theme_color));
                textView.setTextColor(Color.WHITE);
            } else if (status == 2) {
                rootCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.p2p_theme_disable_color));
                textView.setTextColor(Color.parseColor("#FBFBFD"));
            }

        } else if (style == 2) {
            rootCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.p2p_theme_light_color));
            textView.setTextColor(ContextCompat.getColor(context, ColorRes2.p2p_theme_color));
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setOnP2PButtonClickListener(OnP2PButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnP2PButtonClickListener {
        void onClick();
    }
}
