/*
 * Serves as one checked-change listener for several checkboxes of sign-up step 1, with the branch
 * chosen by kind. Kind 0, and any kind outside 1 and 2, first copies the new checked state into
 * the sign-up view model's signUpState LiveData. Every kind then runs the fragment's phone
 * validation.
 */
package app.signup.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.galviza.jalrevo.account.ui.activity.SignUpActivity;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;
import com.galviza.jalrevo.account.ui.viewmodel.SignUpViewModel;

public final class SignUpStep1CheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the merged callbacks runs
    public final int kind;
    public final SignUpStep1Fragment fragment;

    /**
     * kind is fixed at construction, so one instance always takes the same branch.
     */
    public SignUpStep1CheckedListener(SignUpStep1Fragment signUpStep1Fragment, int kind) {
        this.kind = kind;
        this.fragment = signUpStep1Fragment;
    }

    @Override
    // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SignUpStep1Fragment signUpStep1Fragment = this.fragment;
        switch (this.kind) {
            case 0:
                SignUpStep1Fragment.Companion companion = SignUpStep1Fragment.Companion;
                SignUpActivity signUpActivity = signUpStep1Fragment.getSignUpActivity();
                // A missing activity, view model or LiveData skips only the state update.
                // Validation below still runs.
                if (signUpActivity != null) {
                    SignUpViewModel signUpViewModel = signUpActivity.getSignUpViewModel();
                    MutableLiveData<Boolean> mutableLiveData = signUpViewModel != null ? signUpViewModel.signUpState : null;
                    if (mutableLiveData != null) {
                        // setValue delivers the value synchronously and must be called on the main
                        // thread, where checked-change callbacks arrive.
                        mutableLiveData.setValue(Boolean.valueOf(isChecked));
                    }
                }
                signUpStep1Fragment.validatePhoneInput();
                return;
            // Kinds 1 and 2 ignore isChecked and only revalidate.
            case 1:
                SignUpStep1Fragment.Companion companion2 = SignUpStep1Fragment.Companion;
                signUpStep1Fragment.validatePhoneInput();
                return;
            case 2:
                SignUpStep1Fragment.Companion companion3 = SignUpStep1Fragment.Companion;
                signUpStep1Fragment.validatePhoneInput();
                return;
            // Any kind not matched above, such as 3 or -1, repeats the kind-0 behaviour exactly.
            default:
                SignUpStep1Fragment.Companion companion4 = SignUpStep1Fragment.Companion;
                SignUpActivity signUpActivity2 = signUpStep1Fragment.getSignUpActivity();
                if (signUpActivity2 != null) {
                    SignUpViewModel signUpViewModel2 = signUpActivity2.getSignUpViewModel();
                    MutableLiveData<Boolean> mutableLiveData2 = signUpViewModel2 != null ? signUpViewModel2.signUpState : null;
                    if (mutableLiveData2 != null) {
                        mutableLiveData2.setValue(Boolean.valueOf(isChecked));
                    }
                }
                signUpStep1Fragment.validatePhoneInput();
                return;
        }
    }
}
