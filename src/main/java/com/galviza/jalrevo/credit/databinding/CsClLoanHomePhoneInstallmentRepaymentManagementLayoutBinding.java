/*
 * Binds a layout by wrapping the given view as its root, with no child lookups, so bind accepts
 * any View that is not null.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CsClLoanHomePhoneInstallmentRepaymentManagementLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public CsClLoanHomePhoneInstallmentRepaymentManagementLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CsClLoanHomePhoneInstallmentRepaymentManagementLayoutBinding bind(@NonNull View rootView) {
        // Enforces the non-null annotation at run time; a null rootView throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CsClLoanHomePhoneInstallmentRepaymentManagementLayoutBinding(rootView);
    }
}
