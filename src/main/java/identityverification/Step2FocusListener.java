/*
 * Focus listener that validates one name field on the second identity step when the user leaves
 * it. Mode 0 checks the first-name input, and any other mode checks the last-name input.
 * Validation is done by the fragment's validateField.
 */
package identityverification;

import android.view.View;

import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStep2Binding;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment;

public final class Step2FocusListener implements View.OnFocusChangeListener {
    public final IdentityVerificationStep2Fragment fragment;
    /**
     * 0 selects the first-name field, and any other value selects the last-name field.
     */
    public final int mode;

    //~ Constructors

    public Step2FocusListener(IdentityVerificationStep2Fragment fragment, int fileOpenMode) {
        this.mode = fileOpenMode;
        this.fragment = fragment;
    }

    //~ Methods

    @Override
    public final void onFocusChange(View view, boolean focused) {
        switch (mode) {

            case 0:
                // Only losing focus triggers a check, so entering a field never shows a validation
                // result.
                if (!focused) {
                    IdentityVerificationStep2Fragment instance = this.fragment;
                    // The binding is null when the fragment has no view; validateField then
                    // receives null in place of the input.
                    AcFragmentIdentityVerificationStep2Binding binding = instance.binding;

                    instance.validateField(binding != null ? binding.inputFirstName : null);
                }
                return;

            default:
                if (!focused) {
                    IdentityVerificationStep2Fragment instance = this.fragment;
                    AcFragmentIdentityVerificationStep2Binding binding = instance.binding;

                    instance.validateField(binding != null ? binding.inputLastName : null);
                }
                return;
        }
    }
}
