package app.signup.ui;

import android.view.View;

import com.galviza.jalrevo.account.ui.dialog.SignUpPermissionDialog;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;

/**
 * The buttons of the sign-up step's double-confirm permission dialog (shown when the permission
 * dialog is closed): kind 3 is agree, which goes on as the permission dialog's own Yes does;
 * any other kind is quit, which closes the permission dialog and stays on the step.
 */
public final class FragmentClickListener implements View.OnClickListener {
    // Selects which of the merged callbacks runs
    public final int kind;
    public final SignUpStep1Fragment fragment;

    public FragmentClickListener(SignUpStep1Fragment signUpStep1Fragment, int kind) {
        this.kind = kind;
        this.fragment = signUpStep1Fragment;
    }

    @Override
    public final void onClick(View view) {
        SignUpStep1Fragment signUpStep1Fragment = this.fragment;
        SignUpPermissionDialog permissionDialog = signUpStep1Fragment.signUpPermissionDialog;
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (this.kind == 3) {
            signUpStep1Fragment.setAgreementChecked(true);
            signUpStep1Fragment.continueSignUp();
        }
    }
}
