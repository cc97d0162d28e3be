/*
 * Implements ViewBinding with no fields or factory methods, and its getRoot always returns null.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutMyAssetsTopBarBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
