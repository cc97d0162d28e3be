/*
 * Inflates one time-line row into this view: top and bottom lines, a mark image and two text
 * views. initAttrs stores title and content from XML attributes in fields, and inflateView copies
 * them into the text views, so the texts appear only if initAttrs has run first. setStateLight
 * then switches the row between a done look and a waiting look by setting the line colors and the
 * mark image.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources.DrawableRes2;
import app.resources7.LayoutIds;
import app.resource.ids.StyleableRes;

public class ModelTimeLineItem extends BaseModel {
    public View mLineTop;
    public View mLineBottom;
    public TextView mTv1;
    public TextView mTv2;
    public ImageView mIv;
    public CharSequence title;
    public CharSequence content;

    public ModelTimeLineItem(Context context) {
        super(context);
    }

    public ModelTimeLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelTimeLineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr){
        // Reads both strings from the cv_time_line_item styleable; getText keeps any styled spans,
        // and an attribute left unset leaves its field null. The TypedArray is recycled once both
        // values are copied out, since it must not be read after recycle.
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_time_line_item, defStyleAttr, 0);
        title = array.getText(StyleableRes.cv_time_line_item_cv_time_line_title);
        content = array.getText(StyleableRes.cv_time_line_item_cv_time_line_content);
        array.recycle();
        super.initAttrs(context,attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_item_time_line, this);
        mLineTop = findViewById(CustomViewIds.itl_line_top);
        mLineBottom = findViewById(CustomViewIds.itl_line_bottom);
        mTv1 = findViewById(CustomViewIds.itl_tv1);
        mTv2 = findViewById(CustomViewIds.itl_tv2);
        mIv = findViewById(CustomViewIds.itl_mark_iv);
        // A null or empty attribute leaves the text defined in the layout in place instead of
        // blanking it.
        if (!TextUtils.isEmpty(title)) {
            mTv1.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            mTv2.setText(content);
        }
        return this;
    }

    public void setTopLineColor(int color) {
        mLineTop.setBackgroundColor(color);
    }
    public void setBottomLineColor(int color) {
        mLineBottom.setBackgroundColor(color);
    }
    public void setIvResources(int id) {
        mIv.setImageResource(id);
    }


    /**
     * Neither branch changes text colors; only the two lines and the mark change, so calling it
     * again with the same value has no further effect.
     */
    public void setStateLight(boolean isLight){
        if (isLight) {
            mLineTop.setBackgroundColor(Color.parseColor("#23D184"));//绿色
            mLineBottom.setBackgroundColor(Color.parseColor("#23D184"));//绿色
            setIvResources(DrawableRes2.cv_success_small);
        } else {
            setIvResources(DrawableRes2.cv_waiting);
            mLineTop.setBackgroundColor(Color.parseColor("#C1CCD5"));
            mLineBottom.setBackgroundColor(Color.parseColor("#C1CCD5"));
        }
    }
}
