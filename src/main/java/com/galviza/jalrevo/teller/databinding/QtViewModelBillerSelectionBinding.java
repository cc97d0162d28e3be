/*
 * Implements ViewBinding with no view fields; getRoot returns null.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QtViewModelBillerSelectionBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
