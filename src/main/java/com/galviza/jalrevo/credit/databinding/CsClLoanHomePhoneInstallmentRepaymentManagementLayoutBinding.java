package com.galviza.jalrevo.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds no views and has no factory methods.
 */
public final class CsClLoanHomePhoneInstallmentRepaymentManagementLayoutBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        throw null;
    }
}
