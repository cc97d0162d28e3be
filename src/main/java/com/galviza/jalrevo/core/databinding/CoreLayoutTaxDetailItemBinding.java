/*
 * Implements ViewBinding with no fields; getRoot returns null instead of a view.
 */
package com.galviza.jalrevo.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CoreLayoutTaxDetailItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
