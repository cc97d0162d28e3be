/*
 * Inflates a title text above a second text view into this view and, when required is set, puts a
 * red asterisk before the title. initAttrs reads the title and the required flag from the
 * CvTitleEditView styleable, and inflateView applies both, so initAttrs must run first. mTextView
 * is only exposed for callers to fill.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources7.LayoutIds;
import app.resource.ids.StyleableRes;
import com.blankj.utilcode.util.SpanUtils;

/**
 * 必填时自动在title 前加*
 */
public class TitleTextView extends BaseModel{

    public TextView mTitleTv;
    public TextView mTextView;
    public CharSequence title;
    public boolean required;

    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyleAttr, 0);
        title = array.getText(StyleableRes.CvTitleEditView_cv_te_title);
        // A missing cv_te_required counts as true, so titles carry the asterisk by default.
        required = array.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, true);
        array.recycle();
        super.initAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_title_textview, this);
        mTitleTv = findViewById(CustomViewIds.tt_title_tv);
        mTextView = findViewById(CustomViewIds.tt_text);

        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        // This happens once, at inflation, so a later mTitleTv.setText replaces the whole text and
        // drops the asterisk.
        if (required) {
            TextView mContentTv = mTitleTv;
            if (null != mContentTv) {
                String text = mContentTv.getText().toString();
                // Only the plain string and the default color are kept. The spans color the
                // asterisk Color.RED and the rest originColor, e.g. "Name" becomes "*Name" with
                // only the star red.
                int originColor = mContentTv.getTextColors().getDefaultColor();
                //  TextView 文字原有的属性设置
                mContentTv.setText(new SpanUtils().append("*")
                        .setForegroundColor(Color.RED)
                        .append(text)
                        .setForegroundColor(originColor)
                        .create());
            }
        }
        return this;
    }
}
