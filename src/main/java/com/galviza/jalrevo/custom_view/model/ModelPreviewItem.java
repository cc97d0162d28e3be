/*
 * Read-only title and value row with an optional divider underneath. initAttrs reads its settings
 * from the styleable set named for a title edit view, and inflateView applies texts, colors, pixel
 * sizes and the divider's visibility; setContent later swaps only the value text.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;
import com.blankj.utilcode.util.SizeUtils;

import app.theme.ColorRes2;

public class ModelPreviewItem extends BaseModel {

    public CharSequence title;
    public CharSequence defaultText;
    public boolean showDivider;
    public int textColor;
    public int titleColor;
    public int titleTextSize;
    public int textSize;

    public TextView titleTv;

    public TextView contentTv;

    public View dividerView;

    public ModelPreviewItem(Context context) {
        super(context);
    }

    public ModelPreviewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPreviewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Text color defaults to the primary text color and title color to the normal one; both sizes
     * default to 14dp turned into pixels, and the divider shows unless the attribute turns it off.
     */
    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvTitleEditView, defStyleAttr, 0);
        title = ta.getText(StyleableAttrs.CvTitleEditView_cv_te_title);
        defaultText = ta.getText(StyleableAttrs.CvTitleEditView_cv_te_default_text);

        textColor = ta.getInt(StyleableAttrs.CvTitleEditView_cv_te_text_color, ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        titleColor = ta.getInt(StyleableAttrs.CvTitleEditView_cv_te_title_color, ContextCompat.getColor(context, ColorRes2.ppColorTextNormal));
        titleTextSize = ta.getDimensionPixelSize(StyleableAttrs.CvTitleEditView_cv_te_title_text_size, SizeUtils.dp2px(14));
        textSize = ta.getDimensionPixelSize(StyleableAttrs.CvTitleEditView_cv_te_text_size, SizeUtils.dp2px(14));
        showDivider = ta.getBoolean(StyleableAttrs.CvTitleEditView_cv_te_show_divider, true);
        setup(context);
        ta.recycle();
    }

    @Override
    public final View inflateView(Context context) {
        inflate(context, Layout2.cv_model_preview_item, this);
        titleTv = findViewById(IdResources.title_tv);
        contentTv = findViewById(IdResources.content_tv);
        dividerView = findViewById(IdResources.dividerView);

        // A missing default text or title keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(defaultText)) {
            contentTv.setText(defaultText);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        //set attr
        contentTv.setTextColor(textColor);
        titleTv.setTextColor(titleColor);

        // Sizes were stored in pixels, so the pixel unit keeps them from being scaled again.
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize);
        // Hidden dividers use GONE, so they take no space.
        dividerView.setVisibility(showDivider?VISIBLE:GONE);
        return this;
    }

    /**
     * Works only after inflateView has filled contentTv; the content is passed straight to
     * setText.
     */
    public void setContent(CharSequence content) {
        contentTv.setText(content);
    }
}
