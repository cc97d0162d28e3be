/*
 * Inflates one progress-step row into this view: top and bottom connector lines, a mark image, a
 * main text and a time text. It offers setters that recolor the row. setStateFail and
 * setStateLight set the two lines, the text color and the mark image together, so the row shows a
 * failed, done or waiting look. Every setter works on views found in inflateView, so that method
 * must run first.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources.DrawableRes2;
import app.resources7.LayoutIds;

public class ModelProgressItem extends BaseModel {
    public View mLineTop;
    public View mLineBottom;
    public TextView mTv;
    public ImageView mIv;
    public TextView mTimeTv;

    public ModelProgressItem(Context context) {
        super(context);
    }

    public ModelProgressItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelProgressItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_model_item_progress, this);
        mLineTop = findViewById(CustomViewIds.ip_line_top);
        mLineBottom = findViewById(CustomViewIds.ip_line_bottom);
        mTv = (TextView) findViewById(CustomViewIds.ip_tv2);
        mTimeTv = (TextView) findViewById(CustomViewIds.ip_time_tv);
        mIv = (ImageView) findViewById(CustomViewIds.ip_mark_iv);

        return null;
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
     * Uses one color resource for the text and both lines, then swaps the mark for the fail
     * drawable.
     */
    public void setStateFail() {
        int color = mContext.getResources().getColor(ColorRes.text_color_red);
        mTv.setTextColor(color);
        mLineTop.setBackgroundColor(color);
        mLineBottom.setBackgroundColor(color);
        setIvResources(DrawableRes2.cv_operation_fail);
    }

    /**
     * true gives the done look: text from a color resource, lines from the literal "#23D184" and
     * the small success mark. false gives the waiting mark, "#C1CCD5" lines and gray3 text. Either
     * branch sets all four parts, so it fully overrides an earlier setStateFail, including the
     * fail text color.
     */
    public void setStateLight(boolean isLight){
        if (isLight) {
            mTv.setTextColor(mContext.getResources().getColor(ColorRes.app_color_green_23D184));
            mLineTop.setBackgroundColor(Color.parseColor("#23D184"));//绿色
            mLineBottom.setBackgroundColor(Color.parseColor("#23D184"));//绿色
            setIvResources(DrawableRes2.cv_success_small);
        } else {
            setIvResources(DrawableRes2.cv_waiting);
            mLineTop.setBackgroundColor(Color.parseColor("#C1CCD5"));
            mLineBottom.setBackgroundColor(Color.parseColor("#C1CCD5"));
            mTv.setTextColor(mContext.getResources().getColor(ColorRes.text_color_gray3));
        }
    }
}
