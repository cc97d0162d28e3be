/*
 * Holds no state or views; getRoot returns null for every call.
 */
package com.galviza.jalrevo.valrebex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MmCashBoxMainActivityBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
