package com.galviza.jalrevo.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding. getRoot returns the layout passed in, with no null check.
 */
public final class CoreSafetyAssessmentQaFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public CoreSafetyAssessmentQaFragmentBinding(
            ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
