/*
 * A ViewBinding whose getRoot returns null, so it hands its caller no root view.
 */
package com.galviza.jalrevo.cash_in.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CiModelPaymentResultProgressBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
