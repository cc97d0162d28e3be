/*
 * Handles taps on the account activation success screen. One class serves two buttons through a
 * type that is fixed at construction and checked on each click.
 */
package identityverification;

import android.content.Context;
import android.view.View;

import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAccountActivateSuccessFragment;
import com.galviza.jalrevo.util.ClipboardUtils;

import app.util.CommonUtils;
import app.view.ViewExtensionsKt;

/**
 * Type 0 leaves the flow; any other type copies the account number.
 */
public final class ActivateSuccessClickListener implements View.OnClickListener {
    public final int type;
    public final IdentityVerificationAccountActivateSuccessFragment fragment;

    /**
     * Any type other than 0, not only 1, takes the copy branch.
     */
    public ActivateSuccessClickListener(IdentityVerificationAccountActivateSuccessFragment identityVerificationAccountActivateSuccessFragment, int type) {
        this.type = type;
        this.fragment = identityVerificationAccountActivateSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                this.fragment.exitFlow();
                return;
            default:
                IdentityVerificationAccountActivateSuccessFragment identityVerificationAccountActivateSuccessFragment = this.fragment;
                // A null context means the fragment is no longer attached. The toast is then
                // skipped, but the copy below still runs.
                Context context = identityVerificationAccountActivateSuccessFragment.getContext();
                if (context != null) {
                    ViewExtensionsKt.showContextToast(context, "Copy Successful");
                }
                // What goes to the clipboard is the account number after
                // CommonUtils.normalizePhoneNumber, not the raw field.
                ClipboardUtils.copyText(CommonUtils.normalizePhoneNumber(identityVerificationAccountActivateSuccessFragment.accountNumber));
                return;
        }
    }
}
