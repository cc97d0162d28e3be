/*
 * Binds the sub-settings layout, a LinearLayout root with a FrameLayout container and a
 * PpTitleBar. The inflate overloads create the tree and delegate to bind, which resolves the two
 * children in order and throws a NullPointerException naming the first missing ID.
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
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivitySubSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    public final PpTitleBar titleBar;

    public MainActivitySubSettingsBinding(LinearLayout rootView, FrameLayout fragmentContainer, PpTitleBar titleBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MainActivitySubSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static MainActivitySubSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_sub_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivitySubSettingsBinding bind(View rootView) {
        // id always holds the ID of the view being sought, so the message after the block names
        // exactly the lookup that failed. For example, it names titleBar when the container exists
        // but the title bar does not.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new MainActivitySubSettingsBinding((LinearLayout) rootView, fragmentContainer, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
