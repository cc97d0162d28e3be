/*
 * Page header with a back button, a title, a content line and a right-top text view. initAttrs
 * reads the title, content text and back icon from XML, and inflateView puts them into the
 * layout's views and gives the back button a default click handler. Unset title or content leaves
 * the layout's own text in place.
 */
package com.galviza.jalrevo.custom_view.model;

import app.click2.ViewClickHandler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikepenz.iconics.IconicsDrawable;
import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;

import app.util4.AppUtils2;

public class ModelPageTitleArea extends BaseModel {
//    1.有一个<按钮
//    2.有标题
//    3.有副标题
    public CharSequence ctaTitle;

    public CharSequence ctaContent;

    public TextView titleTv;
    public TextView contentTv;
    public TextView rightTopTv;

    public int backIconRes;
    public IconicsDrawable backIconDrawable;
    public ImageView backIv;

    public ModelPageTitleArea(Context context) {
        super(context);
    }

    public ModelPageTitleArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPageTitleArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A back icon resource id wins over an iconfont name: when both are given only the resource is
     * read. The iconfont becomes a white drawable of size 24 built by AppUtils2.
     */
    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.cv_title_area, defStyleAttr, 0);

        ctaTitle = ta.getText(StyleableAttrs.cv_title_area_cta_title);
        ctaContent = ta.getText(StyleableAttrs.cv_title_area_cta_content_text);

        if (ta.hasValue(StyleableAttrs.cv_title_area_cta_back_iv)) {
            backIconRes = ta.getResourceId(StyleableAttrs.cv_title_area_cta_back_iv, 0);
        } else if (ta.hasValue(StyleableAttrs.cv_title_area_cta_back_iv_iconfont)) {
            CharSequence iconfont = ta.getText(StyleableAttrs.cv_title_area_cta_back_iv_iconfont);
            backIconDrawable = AppUtils2.createIconDrawable(context, null, iconfont.toString(), Color.WHITE, 24);
        }
        ta.recycle();
        setup(context);
    }

    @Override
    public View inflateView(Context context) {
        // Unlike most models here this method is not final, so a subclass can change how the
        // layout is bound.
        inflate(context, Layout2.cv_model_page_title_area, this);
        titleTv = findViewById(IdResources.cmpta_title);
        RelativeLayout rv = findViewById(IdResources.cmpta_root);
        backIv = findViewById(IdResources.cmpta_back_iv);
        contentTv = findViewById(IdResources.cmpta_content);
        rightTopTv = findViewById(IdResources.cmpta_right_top_text);

        if (!TextUtils.isEmpty(ctaTitle)) {
            titleTv.setText(ctaTitle);
        }

        if (!TextUtils.isEmpty(ctaContent)) {
            contentTv.setText(ctaContent);
        }

        // A resource id of 0 means no resource was given, so the iconfont drawable is tried next;
        // with neither, the layout's own image stays.
        if (backIconRes != 0) {
            backIv.setImageResource(backIconRes);
        } else if (backIconDrawable != null) {
            backIv.setImageDrawable(backIconDrawable);
        }

        //default behaviour
        backIv.setOnClickListener(new ViewClickHandler(this,8));

        return this;
    }
}
