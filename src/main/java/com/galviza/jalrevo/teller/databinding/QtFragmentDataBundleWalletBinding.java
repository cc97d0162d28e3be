package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root LinearLayout holds a RecyclerView.
 */
public final class QtFragmentDataBundleWalletBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    public QtFragmentDataBundleWalletBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        // getRoot returns this object.
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
