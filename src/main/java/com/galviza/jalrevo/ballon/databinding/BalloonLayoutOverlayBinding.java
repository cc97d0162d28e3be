/*
 * Wraps a BalloonAnchorOverlayView as a ViewBinding: the constructor stores the rootView argument
 * and getRoot hands that same instance back, so callers reach the overlay through the standard
 * binding interface.
 */
package com.galviza.jalrevo.ballon.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

/**
 * View binding for the balloon overlay layout.
 */
public final class BalloonLayoutOverlayBinding implements ViewBinding {
    public final BalloonAnchorOverlayView rootView;

    public BalloonLayoutOverlayBinding(
            BalloonAnchorOverlayView rootView,
            BalloonAnchorOverlayView overlayView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
