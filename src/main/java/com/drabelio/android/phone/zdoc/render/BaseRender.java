package com.drabelio.android.phone.zdoc.render;

import android.view.View;

/**
 * Applies the hot-reloadable look of one inflated view: backgrounds, colours and labels.
 */
public abstract class BaseRender {
    public final View view;

    public BaseRender(View view) {
        this.view = view;
    }

    public abstract void renderBg();

    public abstract void renderColor();

    public abstract void renderLabel();
}
