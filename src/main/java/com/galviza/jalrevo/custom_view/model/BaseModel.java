/*
 * Abstract LinearLayout base that builds its child views inside its own constructors by calling
 * the subclass's inflateView through setup. Because this happens within super(), a subclass's
 * field initializers have not yet run when inflateView executes. A CompositeDisposable that a
 * subclass assigns is disposed and cleared on detach.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 基于 LinearLayout 实现封装
 */
@Deprecated
public abstract class BaseModel extends LinearLayout {
    public Context context;
    public CompositeDisposable compositeDisposable;

    public BaseModel(Context context) {
        super(context, null);
        setup(context);
    }

    public void setup(Context context) {
        this.context = context;
        inflateView(context);
    }

    /**
     * The default only inflates; an override reads its attributes first and must finish with
     * setup, or no children are inflated.
     */
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        setup(context);
    }

    public abstract View inflateView(Context context);

    public BaseModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs,0);
    }

    public BaseModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs,defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }
}
