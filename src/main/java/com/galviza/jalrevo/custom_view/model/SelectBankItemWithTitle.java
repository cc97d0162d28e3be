/*
 * Inflates a bank-selection row with a title above it into this view and exposes the title text,
 * the row layout, and the bank name and logo views. initAttrs reads the title and a required flag
 * from the CvTitleEditView styleable. inflateView sets the title and, when required is set, puts a
 * red asterisk before it using SpanUtils. Both values must be read before inflateView runs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources7.LayoutIds;
import app.resource.ids.StyleableRes;
import com.blankj.utilcode.util.SpanUtils;

public class SelectBankItemWithTitle extends BaseModel {

    public TextView mTitleTv;
    public TextView mBankName;
    public ImageView mBankLogoIv;
    public RelativeLayout mItemSelectBank;
    public CharSequence title;
    public boolean required;


    public SelectBankItemWithTitle(Context context) {
        super(context);
    }

    public SelectBankItemWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectBankItemWithTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyleAttr, 0);
        title = array.getText(StyleableRes.CvTitleEditView_cv_te_title);
        // required defaults to true, so the asterisk shows unless the XML sets cv_te_required to
        // false.
        required = array.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, true);
        array.recycle();
        super.initAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_select_bank_with_title, this);
        mTitleTv = findViewById(CustomViewIds.csbwt_title_tv);
        mItemSelectBank = findViewById(CustomViewIds.csbwt_layout_select_bank);
        mBankName = findViewById(CustomViewIds.icbc_bank_name_tv);
        mBankLogoIv = findViewById(CustomViewIds.icbc_bank_logo_iv);

        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        // Runs after the title is set, so the asterisk goes before the final text. If title was
        // empty, the layout's own title text gets the asterisk instead, e.g. "Bank" becomes
        // "*Bank".
        if (required) {
            TextView mContentTv = mTitleTv;
            if (null != mContentTv) {
                // toString drops any spans already on the title, so only the plain text is kept
                // before the text is rebuilt.
                String text = mContentTv.getText().toString();
                // getDefaultColor takes the color list's default, so the title part is painted
                // that one fixed color by a span and no longer follows the list's state-based
                // colors.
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
