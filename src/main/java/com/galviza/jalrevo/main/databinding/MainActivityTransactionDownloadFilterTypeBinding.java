/*
 * Holds a LinearLayout root, a PpButton and a nested LinearLayout. With no inflate or bind,
 * callers must build it with the constructor and pass views they have already found.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class MainActivityTransactionDownloadFilterTypeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final PpButton button;

    public final LinearLayout typeLayout;

    public MainActivityTransactionDownloadFilterTypeBinding(LinearLayout rootView, PpButton button, LinearLayout typeLayout) {
        this.rootView = rootView;
        this.button = button;
        this.typeLayout = typeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
