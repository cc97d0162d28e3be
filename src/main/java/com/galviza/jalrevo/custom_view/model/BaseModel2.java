/*
 * RelativeLayout counterpart of BaseModel with the same construction order: the Context-only
 * constructor calls setup directly, the attribute constructors call initAttrs, which by default
 * calls setup, and setup runs inflateView. It holds no disposables.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 基于 RelativeLayout 实现封装
 */
@Deprecated
public abstract class BaseModel2 extends RelativeLayout {
    public Context context;

    public BaseModel2(Context context) {
        super(context, null);
        setup(context);
    }

    /**
     * Final, so subclasses change inflation only through inflateView and initAttrs.
     */
    public final void setup(Context context) {
        this.context = context;
        inflateView(context);
    }

    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        setup(context);
    }

    public abstract View inflateView(Context context);

    public BaseModel2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs,0);
    }

    public BaseModel2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs,defStyleAttr);
    }
}
