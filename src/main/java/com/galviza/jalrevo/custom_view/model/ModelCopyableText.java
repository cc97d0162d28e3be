/*
 * Shows a message line with an optional title, styled from XML attributes. initAttrs reads the
 * texts, colors and pixel sizes into fields, inflateView applies them to the two text views and
 * gives the message view a touch listener, and updateVisibility decides what is shown. The setters
 * only store the new text and post a runnable to the view's queue, so any on-screen change happens
 * later on the UI thread rather than during the call.
 */
package com.galviza.jalrevo.custom_view.model;

import app.valrebex.dialog.MultiModeTouchListener;

import app.clicks.DispatchRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;
import com.blankj.utilcode.util.SizeUtils;

import app.theme.ColorRes2;

public class ModelCopyableText extends BaseModel {

    public static final int DEFAULT_VALUE;

    public CharSequence title;

    public CharSequence message;
    public int titleColor;
    public int messageColor;

    public int titleTextSize;
    public int messageTextSize;

    public TextView titleTv;

    public TextView messageTv;

    static {
        DEFAULT_VALUE = 0;
    }


    public ModelCopyableText(Context context) {
        super(context);
    }

    public ModelCopyableText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelCopyableText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Both colors fall back to the disabled text color and both sizes to 11dp turned into pixels;
     * a missing text attribute leaves title or message null. These fields have to be filled here
     * because inflateView applies them.
     */
    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.ModelCopyableText, defStyleAttr, 0);
        title = ta.getText(StyleableAttrs.ModelCopyableText_mctTitle);

        message = ta.getText(StyleableAttrs.ModelCopyableText_mctMessage);
        titleColor = ta.getColor(StyleableAttrs.ModelCopyableText_mctTitleColor, getResources().getColor(ColorRes2.ppColorTextDisable));
        messageColor = ta.getColor(StyleableAttrs.ModelCopyableText_mctMessageColor, getResources().getColor(ColorRes2.ppColorTextDisable));


        titleTextSize = ta.getDimensionPixelSize(StyleableAttrs.ModelCopyableText_mctTitleTextSize, SizeUtils.dp2px(11));
        messageTextSize = ta.getDimensionPixelSize(StyleableAttrs.ModelCopyableText_mctMessageTextSize, SizeUtils.dp2px(11));

        ta.recycle();
        setup(context);
    }


    @Override
    public final View inflateView(Context context) {

        inflate(context, Layout2.cv_layout_model_copyable_text, this);
        setOrientation(HORIZONTAL);
        titleTv = findViewById(IdResources.tvTitle);
        messageTv = findViewById(IdResources.tvMessage);

        // The stored size is already in pixels, so it is set with the pixel unit to keep it from
        // being scaled a second time.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTv.setTextColor(titleColor);

        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
        messageTv.setTextColor(messageColor);

        messageTv.setOnTouchListener(new MultiModeTouchListener(this,3));
        updateVisibility();
        return this;
    }

    /**
     * An empty or null message hides both rows, even when a title exists. Otherwise a title gets a
     * trailing colon unless it already ends with one, so "Account" shows as "Account:" and
     * "Account:" is left as it is.
     */
    public final void updateVisibility() {
        if (TextUtils.isEmpty(message)) {
            titleTv.setVisibility(GONE);
            messageTv.setVisibility(GONE);
        } else {
            messageTv.setVisibility(VISIBLE);
            messageTv.setText(message);

            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(GONE);
            } else {
                titleTv.setVisibility(VISIBLE);
                if (title.toString().endsWith(":")) {
                    titleTv.setText(title);
                } else {
                    // Joining with a String turns the title into plain text, so any styling spans
                    // on it are dropped.
                    titleTv.setText(title + ":");
                }

            }


        }
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        post(new DispatchRunnable(this,3));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        post(new DispatchRunnable(this,3));
    }


}
