/*
 * Satisfies ViewBinding with no fields; every getRoot call returns null instead of a view.
 */
package com.galviza.jalrevo.valrebex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Fake impl
 */
public final class MmCashBoxTransactionDetailActivityBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
