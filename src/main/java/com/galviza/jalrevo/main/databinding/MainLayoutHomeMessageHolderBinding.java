/*
 * Implements ViewBinding with getRoot only; it holds no view fields and has no inflate or bind.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutHomeMessageHolderBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
