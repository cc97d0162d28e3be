package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the auto top-up overlay screen. Every field is final and set once in the constructor, so a
 * binding never changes which views it holds.
 */
public final class QtActivityDatabundleAutoTopupOverlayBinding implements ViewBinding {
    @NonNull
    public final MotionLayout rootLayout;

    @NonNull
    public final QtLayoutAutoTopupOverlayBottomBinding bottomLayout;

    @NonNull
    public final View overlay;

    /**
     * bottomLayout is a nested binding, so its child views are reached through it, not as fields
     * here.
     */
    public QtActivityDatabundleAutoTopupOverlayBinding(@NonNull MotionLayout rootView,
                                                       @NonNull QtLayoutAutoTopupOverlayBottomBinding bottomLayout,
                                                       @NonNull View overlay) {
        this.rootLayout = rootView;
        this.bottomLayout = bottomLayout;
        this.overlay = overlay;
    }

    /**
     * Returns the MotionLayout as a plain View. Callers needing transitions use rootLayout
     * instead.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
