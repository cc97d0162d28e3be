/*
 * ViewBinding with no view fields whose getRoot always returns null.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LibUiLayoutButtonLoadingBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
