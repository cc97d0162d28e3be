/*
 * Text watcher for the second identity step that asks the fragment to refresh its next button
 * after every edit. The before and during callbacks do nothing, so the button state is recomputed
 * only once each change is complete.
 */
package identityverification;

import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment;

public final class Step2TextWatcher implements TextWatcher {
    public final IdentityVerificationStep2Fragment fragment;
    public final int mode;

    //~ Constructors

    public Step2TextWatcher(IdentityVerificationStep2Fragment fragment, int fileOpenMode) {
        this.mode = fileOpenMode;
        this.fragment = fragment;
    }

    //~ Methods

    @Override
    public void afterTextChanged(Editable editable) {
        // Every mode reaches the same call, so mode has no effect on the result.
        switch (mode) {

            case 0:
            default:
                fragment.updateNextButton();
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i0, int i1, int i2) {
        // Modes 0–2 return at once, and any other value falls out of the switch, so this callback
        // does nothing for every mode.
        switch (mode) {

            case 0:
            case 1:
            case 2:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i0, int i1, int i2) {
        // As with beforeTextChanged, all modes leave this callback without any effect.
        switch (mode) {

            case 0:
            case 1:
            case 2:
                return;
        }
    }
}
