/*
 * Inflates the same time-line row layout as ModelTimeLineItem, bolds its first text and fills both
 * texts from XML attributes read in initAttrs. Instead of an on/off state it offers three steps
 * through setStateStep. Step 1 shows a waiting mark with "#C1CCD5" lines, step 2 shows "#23D184"
 * lines with a blue waiting mark, and step 3 shows "#23D184" lines with the small success mark.
 * initAttrs must run before inflateView for the texts to appear, and inflateView must run before
 * any setter.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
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

/**
 * 3个step状态的 time line
 */
public class ModelTimeLineItem1 extends BaseModel {
    public View mLineTop;
    public View mLineBottom;
    public TextView mTv1;
    public TextView mTv2;
    public ImageView mIv;
    public CharSequence title;
    public CharSequence content;

    /**
     * These are the values setStateStep accepts; it matches against these exact numbers, so any
     * other int changes nothing.
     */
    public static final int STEP1 = 1;
    public static final int STEP2 = 2;
    public static final int STEP3 = 3;

    public ModelTimeLineItem1(Context context) {
        super(context);
    }

    public ModelTimeLineItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelTimeLineItem1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr){
        // Reads title and content from the same cv_time_line_item styleable as ModelTimeLineItem;
        // attributes that are not set leave the fields null.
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
        // defaultFromStyle(BOLD) replaces the whole typeface of mTv1 with the default bold one, so
        // any font family set in the layout is dropped.
        mTv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
     * 设置状态的颜色
     */
    public void setStateStep(int step) {
        // Parsed once per call and shared by steps 2 and 3; step 1 uses "#C1CCD5" for both lines
        // instead.
        int colorGreen = Color.parseColor("#23D184");
        // A step outside 1..3 matches no case and leaves the switch with no change, e.g.
        // setStateStep(0) keeps the lines and mark as they were. No step changes text colors.
        switch (step) {
            case STEP1:
                setIvResources(DrawableRes2.cv_waiting);
                mLineTop.setBackgroundColor(Color.parseColor("#C1CCD5"));
                mLineBottom.setBackgroundColor(Color.parseColor("#C1CCD5"));
                break;
            case STEP2:
                mLineTop.setBackgroundColor(colorGreen);
                mLineBottom.setBackgroundColor(colorGreen);
                setIvResources(DrawableRes2.cv_waiting_blue);
                break;
            case STEP3:
                mLineTop.setBackgroundColor(colorGreen);
                mLineBottom.setBackgroundColor(colorGreen);
                setIvResources(DrawableRes2.cv_success_small);
                break;
        }
    }
}
