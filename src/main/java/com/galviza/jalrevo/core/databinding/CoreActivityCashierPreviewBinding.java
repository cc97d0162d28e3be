package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.R;

/**
 * Root-only binding. getRoot returns the layout passed in, with no null check.
 */
public final class CoreActivityCashierPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public CoreActivityCashierPreviewBinding(
            ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoreActivityCashierPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreActivityCashierPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_activity_cashier_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreActivityCashierPreviewBinding bind(@NonNull View rootView) {
        return new CoreActivityCashierPreviewBinding((ConstraintLayout) rootView);
    }
}
