/*
 * Implements ViewBinding without any view fields; getRoot returns null, so there is no root view.
 */
package com.galviza.jalrevo.cash_in.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CashInItemWithdrawMenuBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
