package com.jalrevo.lib.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding is a class that allows to bind views in a layout to fields in a class.
 */
public final class LibUiLayoutFormVerticalBinding implements ViewBinding {
    /**
     * This binding holds no views, so getRoot always returns null.
     */
    @Override
    public View getRoot() {
        return null;
    }
}
