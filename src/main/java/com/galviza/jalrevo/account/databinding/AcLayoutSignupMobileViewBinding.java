/*
 * Binds a layout whose root view is itself the phone input, so rootView and inputMobile refer to
 * the same PpPhoneEditText. Instances come only from inflate or bind, because the constructor is
 * private.
 */
package com.galviza.jalrevo.account.databinding;

import app.account.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.form.PpPhoneEditText;

public final class AcLayoutSignupMobileViewBinding implements ViewBinding {
    @NonNull
    public final PpPhoneEditText inputMobile;
    @NonNull
    private final PpPhoneEditText rootView;

    private AcLayoutSignupMobileViewBinding(@NonNull PpPhoneEditText ppPhoneEditText, @NonNull PpPhoneEditText ppPhoneEditText2) {
        this.rootView = ppPhoneEditText;
        this.inputMobile = ppPhoneEditText2;
    }

    @NonNull
    public static AcLayoutSignupMobileViewBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException naming rootView. A root of any other type
        // fails the cast with a ClassCastException.
        if (view != null) {
            PpPhoneEditText ppPhoneEditText = (PpPhoneEditText) view;
            return new AcLayoutSignupMobileViewBinding(ppPhoneEditText, ppPhoneEditText);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AcLayoutSignupMobileViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach the view, so the caller must place the
        // returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AcLayoutSignupMobileViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is always told not to attach. When z is true the view is added here
        // instead, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.ac_layout_signup_mobile_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public PpPhoneEditText getRoot() {
        return this.rootView;
    }
}
