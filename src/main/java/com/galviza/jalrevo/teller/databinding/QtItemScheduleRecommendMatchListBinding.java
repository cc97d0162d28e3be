/*
 * A ViewBinding with no fields, constructor arguments or factory methods; getRoot always returns
 * null.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QtItemScheduleRecommendMatchListBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
