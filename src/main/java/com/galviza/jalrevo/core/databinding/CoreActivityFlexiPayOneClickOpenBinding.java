/*
 * Wraps an already-inflated ConstraintLayout as a view binding and returns it as the root; it has
 * no inflate or bind factory of its own.
 */
package com.galviza.jalrevo.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CoreActivityFlexiPayOneClickOpenBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public CoreActivityFlexiPayOneClickOpenBinding(
            ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
