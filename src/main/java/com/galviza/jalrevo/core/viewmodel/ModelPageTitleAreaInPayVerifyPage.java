/*
 * A page title area that reuses the parent's inflated layout and gives its back button a click
 * handler of its own.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.click2.ViewClickHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galviza.jalrevo.custom_view.model.ModelPageTitleArea;

public class ModelPageTitleAreaInPayVerifyPage extends ModelPageTitleArea {
    public static final int DEFAULT_FLAG = 0;

    public ModelPageTitleAreaInPayVerifyPage(Context context) {
        super(context);
    }

    public ModelPageTitleAreaInPayVerifyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPageTitleAreaInPayVerifyPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        super.inflateView(context);
        // setOnClickListener replaces any back listener set by the parent with a ViewClickHandler
        // built from this view and the code 13.
        backIv.setOnClickListener(new ViewClickHandler(this, 13));
        return this;
    }
}
