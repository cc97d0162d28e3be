/*
 * Wraps a layout whose root is a ConstraintLayout and binds no child views. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and then pass it to bind, which casts the
 * root and stores it for getRoot.
 */
package com.galviza.jalrevo.floatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.refs.LayoutResIds;

public final class CvEnFloatingViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private CvEnFloatingViewBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static CvEnFloatingViewBinding bind(@NonNull View view) {
        // A non-null view is cast straight to ConstraintLayout, so a view of any other type throws
        // ClassCastException here.
        if (view != null) {
            return new CvEnFloatingViewBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CvEnFloatingViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CvEnFloatingViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false and then added by hand, so the parent still
        // supplies its layout params. Passing attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View viewInflate = layoutInflater.inflate(LayoutResIds.cv_en_floating_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
