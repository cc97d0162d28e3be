package com.galviza.jalrevo.main.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.obtero.view.ScanView;

/**
 * Binding for the scan test screen; getRoot returns the ConstraintLayout that wraps scanView.
 */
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
}
