package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root layout and its stamp duty text. The caller sets both fields directly, with no
 * lookup or null check.
 */
public final class CsOcRepayStampDutyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView dutyText;

    public CsOcRepayStampDutyBinding(ConstraintLayout rootView, TextView dutyText) {
        this.rootView = rootView;
        this.dutyText = dutyText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
