/*
 * Header for a record list that inflates a layout with a title and a content text view and exposes
 * both for callers to fill. The setTitle overloads need inflateView to have run first, since
 * titleTv is null before that.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;

public class ModelRecordListTitle extends BaseModel {

    public TextView titleTv;

    public TextView contentTv;


    public ModelRecordListTitle(Context context) {
        super(context);
    }

    public ModelRecordListTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelRecordListTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final View inflateView(Context context) {
        inflate(context, Layout2.cv_model_record_list_title_area, this);
        titleTv = findViewById(IdResources.cmrlta_title_tv);
        contentTv = findViewById(IdResources.cmrlta_content_tv);
        RelativeLayout rv = findViewById(IdResources.mbdta_root);
        return this;
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Takes a string resource id, which setText resolves against the view's resources.
     */
    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

}
