/*
 * Binds a layout whose root view is itself a ContentLoadingProgressBar, so loadingView and
 * rootView hold the same object. Both inflate overloads end in bind, which casts the given view
 * and builds the instance. bind can also be called directly on a view inflated elsewhere.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import app.resources12.LayoutIds;

public final class MainLayoutLoadingViewBinding implements ViewBinding {

    @NonNull
    public final ContentLoadingProgressBar loadingView;

    @NonNull
    private final ContentLoadingProgressBar rootView;

    private MainLayoutLoadingViewBinding(@NonNull ContentLoadingProgressBar rootView, @NonNull ContentLoadingProgressBar loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static MainLayoutLoadingViewBinding bind(@NonNull View rootView) {
        // Explicit guard even though the parameter is @NonNull, since the annotation is not
        // enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a ContentLoadingProgressBar, and no child
        // lookup happens because the root is the only view bound.
        ContentLoadingProgressBar loadingView = (ContentLoadingProgressBar) rootView;
        return new MainLayoutLoadingViewBinding(loadingView, loadingView);
    }

    @NonNull
    public static MainLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned View is the layout root itself. With
        // attachToParent true and a null parent, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.main_layout_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ContentLoadingProgressBar getRoot() {
        return this.rootView;
    }
}
