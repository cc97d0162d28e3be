/*
 * Binds the scan test layout, whose ConstraintLayout root holds a single required ScanView;
 * inflate creates the tree and bind resolves the ScanView or throws naming its resource ID.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.obtero.view.ScanView;

public final class MainActivityScanTestBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ScanView scanView;

    public MainActivityScanTestBinding(ConstraintLayout rootView, ScanView scanView) {
        this.rootView = rootView;
        this.scanView = scanView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MainActivityScanTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityScanTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root by hand returns the layout root, not
        // parent. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.main_activity_scan_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityScanTestBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.scanView;
            // findChildViewById checks only the descendants of rootView; if rootView is not a
            // ViewGroup the result is null and bind throws.
            ScanView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new MainActivityScanTestBinding((ConstraintLayout) rootView, scanView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
