/*
 * As a Kotlin Function0, supplies one view of the bank-account OTP fragment's layout, chosen by
 * the mode set at construction. The choices are the next button, the countdown text, the OTP
 * input, the message text, the bank name, the bank icon or, for any other mode, the close icon.
 * Each call looks the view up again in the fragment's rootView, and a call made while rootView is
 * null yields null.
 */
package app.ui.verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUbaBankAccountOTPFragment;

import kotlin.jvm.functions.Function0;

public final class UbaOtpViewFinder implements Function0 {
    public final CheckUbaBankAccountOTPFragment fragment;
    public final int mode;

    public UbaOtpViewFinder(CheckUbaBankAccountOTPFragment checkUbaBankAccountOTPFragment, int mode) {
        this.mode = mode;
        this.fragment = checkUbaBankAccountOTPFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseFragment baseFragment = this.fragment;
        // Looks up one view of the fragment's layout, or null before the layout exists
        switch (this.mode) {
            case 0:
                {
                    View rootView = baseFragment.rootView;
                    // The casts only fix the static type, since the result is returned as Object
                    // either way. findViewById itself returns null when the id is not in the
                    // layout.
                    return rootView != null ? rootView.findViewById(CoreResourceRefs.buttonNext) : null;
                }
            case 1:
                {
                    View rootView = baseFragment.rootView;
                    return rootView != null ? (TextView) rootView.findViewById(CoreResourceRefs.tvCountDown) : null;
                }
            case 2:
                {
                    View rootView = baseFragment.rootView;
                    return rootView != null ? (AppCompatEditText) rootView.findViewById(CoreResourceRefs.editCardOtp) : null;
                }
            case 3:
                {
                    View rootView = baseFragment.rootView;
                    return rootView != null ? (TextView) rootView.findViewById(CoreResourceRefs.tvMsg) : null;
                }
            case 4:
                {
                    View rootView = baseFragment.rootView;
                    return rootView != null ? (TextView) rootView.findViewById(CoreResourceRefs.tvBankName) : null;
                }
            case 5:
                {
                    View rootView = baseFragment.rootView;
                    return rootView != null ? (ImageView) rootView.findViewById(CoreResourceRefs.ivBank) : null;
                }
            default:
                {
                    // Any mode other than 0 through 5 lands here, so an unexpected mode yields the
                    // close icon rather than an error.
                    View rootView = baseFragment.rootView;
                    return rootView != null ? (ImageView) rootView.findViewById(CoreResourceRefs.ivClose) : null;
                }
        }
    }
}
