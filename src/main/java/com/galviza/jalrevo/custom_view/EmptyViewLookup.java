/*
 * Gives an EmptyView's child views on demand as a Function0, resolving each one by id on every
 * call with no caching.
 */
package com.galviza.jalrevo.custom_view;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;

/** Looks up the tips text (viewIndex 0) or the icon (any other viewIndex) of an EmptyView. */
public final class EmptyViewLookup implements Function0 {
    public final int viewIndex;
    public final EmptyView view;

    public EmptyViewLookup(EmptyView emptyView, int i) {
        this.viewIndex = i;
        this.view = emptyView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EmptyView emptyView = this.view;
        // The casts throw ClassCastException if the found view has another type, while a null
        // result passes through unchanged. Any index other than 0, such as 5 or -1, returns the
        // icon.
        switch (this.viewIndex) {
            case 0:
                int i = EmptyView.DEFAULT_VALUE;
                return (TextView) emptyView.findViewById(R.id.tvTips);
            default:
                int i2 = EmptyView.DEFAULT_VALUE;
                return (AppCompatImageView) emptyView.findViewById(R.id.ivIcon);
        }
    }
}
