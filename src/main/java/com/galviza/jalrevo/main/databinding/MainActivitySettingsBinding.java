/*
 * Binds the settings screen layout, a LinearLayout root holding a FrameLayout container and a
 * PpButton. inflate creates the views, and bind resolves both children by ID and either returns
 * the binding or throws naming the missing ID.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.button.PpButton;

public final class MainActivitySettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final PpButton button;

    public final FrameLayout fragmentContainer;

    /**
     * Argument order is container then button, unlike the field order; callers constructing this
     * directly must follow the parameter list.
     */
    public MainActivitySettingsBinding(LinearLayout rootView, FrameLayout fragmentContainer, PpButton button) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MainActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so LayoutParams come from parent while the returned view
        // stays the layout root; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.main_activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivitySettingsBinding bind(View rootView) {
        int id;
        missingId: {
            // fragmentContainer is looked up first, so if both views are missing the exception
            // names the container's ID.
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.button;
            PpButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new MainActivitySettingsBinding((LinearLayout) rootView, fragmentContainer, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
