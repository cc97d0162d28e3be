/*
 * Inflates a bank-card layout into this view, keeps references to its card-number text, bank-name
 * text, logo image and root layout, and lets callers pick one of a fixed ring of gradient
 * backgrounds by index. inflateView must run before setBackgroundDrawable, because that method
 * writes to mRoot, which stays null until the layout is inflated.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources.DrawableRes2;
import app.resources7.LayoutIds;

public class ModelBankCard extends BaseModel {

    public TextView mCardNoTv;
    public TextView mBankNameTv;
    public ImageView mBankLogoIv;
    public RelativeLayout mRoot;
    /**
     * Order matters here: setBackgroundDrawable picks an entry by index modulo this array's
     * length, so reordering or adding entries changes which gradient each index gets.
     */
    public int[] gradientBackgrounds = new int[]{
            DrawableRes2.cv_gradient_red,
            DrawableRes2.cv_gradient_blank,
            DrawableRes2.cv_gradient_cyan,
            DrawableRes2.cv_gradient_blue,
    };

    public ModelBankCard(Context context) {
        super(context);
    }

    public ModelBankCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_model_bank_card, this);
        mCardNoTv = findViewById(CustomViewIds.cmbc_bankcard_number_tv);
        mBankNameTv = findViewById(CustomViewIds.cmbc_title_tv);
        mBankLogoIv = findViewById(CustomViewIds.cmbc_back_icon);
        mRoot = findViewById(CustomViewIds.cmbc_root);
        return this;
    }

    public void setBackgroundDrawable(int index) {
        // Wraps the index around the four gradients, e.g. index 5 gives 5 % 4 = 1, the second
        // entry. Java's % keeps the sign, so index must be zero or more: -1 gives position -1 and
        // the array access throws.
        int position = index % gradientBackgrounds.length;
        mRoot.setBackgroundResource(gradientBackgrounds[position]);
    }
}
