/*
 * Acts as a TextWatcher for two step-1 inputs, with only afterTextChanged doing work. After each
 * edit it reruns the fragment's phone validation and then clears the error for the edited field.
 * Kind 0 hides invitationErrorView, and any other kind sets the phone field's bottom text to null.
 * The before and on callbacks only read kind, so intermediate edits have no effect.
 */
package app.signup.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.view.ViewExtensionsKt;

import com.jalrevo.lib.ui.form.PpPhoneEditText;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;

public final class SignUpStep1TextWatcher implements TextWatcher {
    // Selects which of the merged callbacks runs
    public final int kind;
    public final SignUpStep1Fragment fragment;

    public SignUpStep1TextWatcher(SignUpStep1Fragment signUpStep1Fragment, int kind) {
        this.kind = kind;
        this.fragment = signUpStep1Fragment;
    }

    private final void beforeInvitationTextChanged(CharSequence charSequence, int start, int count, int after) {}

    private final void onInvitationTextChanged(CharSequence charSequence, int start, int before, int count) {}

    private final void beforePhoneTextChanged(CharSequence charSequence, int start, int count, int after) {}

    private final void onPhoneTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int currentKind = this.kind;
        SignUpStep1Fragment signUpStep1Fragment = this.fragment;
        switch (currentKind) {
            case 0:
                SignUpStep1Fragment.Companion companion = SignUpStep1Fragment.Companion;
                // Validation runs on every committed edit, even when the error view below is null.
                signUpStep1Fragment.validatePhoneInput();
                TextView textView = signUpStep1Fragment.invitationErrorView;
                if (textView != null) {
                    ViewExtensionsKt.gone(textView);
                    return;
                }
                return;
            default:
                SignUpStep1Fragment.Companion companion2 = SignUpStep1Fragment.Companion;
                signUpStep1Fragment.validatePhoneInput();
                // Any kind other than 0 is treated as the phone field.
                PpPhoneEditText ppPhoneEditText = signUpStep1Fragment.phoneEditText;
                if (ppPhoneEditText != null) {
                    // A null phoneEditText leaves only the validation effect.
                    ppPhoneEditText.setBottomText(null);
                    return;
                }
                return;
        }
    }

    @Override
    // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Reads kind but acts on nothing, so each pre-edit notification is ignored.
        int currentKind = this.kind;
    }

    @Override
    // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentKind = this.kind;
    }
}
