/*
 * Binds a fragment layout whose root is a ConstraintLayout, with no child views referenced. Only
 * the three-argument inflate exists, and it hands the new root to bind, which just casts and wraps
 * it.
 */
package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.R;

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

    @NonNull
    public static CoreSafetyAssessmentQaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent for layout params without attaching; the root is added to parent
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.core_safety_assessment_qa_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreSafetyAssessmentQaFragmentBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new CoreSafetyAssessmentQaFragmentBinding((ConstraintLayout) rootView);
    }
}
