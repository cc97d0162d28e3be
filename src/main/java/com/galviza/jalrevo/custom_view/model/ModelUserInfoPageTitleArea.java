/*
 * Inflates a title area into this view: an avatar image, a title text, a content text and a root
 * layout, each exposed as a public field. Only the content text comes from XML. initAttrs reads it
 * from the cv_title_area styleable and inflateView applies it, so initAttrs has to run first.
 * Callers set the title and avatar themselves.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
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

public class ModelUserInfoPageTitleArea extends BaseModel {
    public ImageView mAvatarIv;
    public TextView mTitleTv;
    public TextView mContentTv;
    public CharSequence content;
    public RelativeLayout mRoot;

    public ModelUserInfoPageTitleArea(Context context) {
        super(context);
    }

    public ModelUserInfoPageTitleArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelUserInfoPageTitleArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr){
        // If the cta_content_text attribute is not set, content stays null.
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_title_area, defStyleAttr, 0);
        content = array.getText(StyleableRes.cv_title_area_cta_content_text);
        array.recycle();
        super.initAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_model_user_info_page_title, this);
        mTitleTv = findViewById(CustomViewIds.cmpta_title);
        mRoot = findViewById(CustomViewIds.cmpta_root);
        mContentTv = findViewById(CustomViewIds.cmpta_content);
        mAvatarIv = findViewById(CustomViewIds.cmpta_avatar_iv);


        // Null or empty content keeps whatever text the layout gives mContentTv.
        if (!TextUtils.isEmpty(content)) {
            mContentTv.setText(content);
        }
        return this;
    }
}
