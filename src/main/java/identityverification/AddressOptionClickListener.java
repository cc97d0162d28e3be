/*
 * Fills address fields of the identity verification form from a choice dialog. The constructor
 * used picks the field, and the click writes the option at the clicked position. Picking a state
 * resets the fragment's remembered LGA and area codes and empties the LGA field, so an LGA chosen
 * under the old state does not stay. Picking an LGA only clears the LGA code.
 */
package identityverification;

import android.content.DialogInterface;

import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepAddressBinding;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment;

import java.util.ArrayList;

/**
 * Type 0 fills the LGA field; any other type fills the state field and clears the LGA.
 */
public final class AddressOptionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final IdentityVerificationAddressFragment fragment;
    public final ArrayList options;

    /**
     * Fragment first, then list: this argument order sets type 1, the state branch.
     */
    public AddressOptionClickListener(IdentityVerificationAddressFragment identityVerificationAddressFragment, ArrayList arrayList) {
        this.type = 1;
        this.fragment = identityVerificationAddressFragment;
        this.options = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        switch(this.type) {
            case 0:
                ArrayList arrayList = this.options;
                IdentityVerificationAddressFragment identityVerificationAddressFragment = this.fragment;
                int initialValue = IdentityVerificationAddressFragment.INITIAL_VALUE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // With an empty list the field is left as it is, but the dialog is still dismissed
                // and the LGA code is still cleared below.
                if (!arrayList.isEmpty()) {
                    AcFragmentIdentityVerificationStepAddressBinding binding = identityVerificationAddressFragment.binding;
                    if (binding != null) {
                        binding.inputLgaArea.setEditContent((String) arrayList.get(position));
                    }
                }
                identityVerificationAddressFragment.initialLgaCode = null;
                return;
            default:
                ArrayList arrayList2 = this.options;
                IdentityVerificationAddressFragment identityVerificationAddressFragment2 = this.fragment;
                if (dialogInterface != null) {
                    int initialValue2 = IdentityVerificationAddressFragment.INITIAL_VALUE;
                    dialogInterface.dismiss();
                }
                // The chosen state's position is kept in lastIndex; for example, picking the third
                // entry stores 2.
                identityVerificationAddressFragment2.lastIndex = position;
                identityVerificationAddressFragment2.initialLgaCode = null;
                identityVerificationAddressFragment2.initialAreaCode = null;
                AcFragmentIdentityVerificationStepAddressBinding binding2 = identityVerificationAddressFragment2.binding;
                if (binding2 != null) {
                    binding2.inputState.setEditContent((String) arrayList2.get(position));
                }
                AcFragmentIdentityVerificationStepAddressBinding binding3 = identityVerificationAddressFragment2.binding;
                if (binding3 != null) {
                    // The LGA text is emptied after the state is set, so the form never shows an
                    // LGA from the previous state.
                    binding3.inputLgaArea.setEditContent("");
                }
                return;
        }
    }

    /**
     * List first, then fragment: this argument order sets type 0, the LGA branch. The argument
     * order alone decides which field is filled.
     */
    public AddressOptionClickListener(ArrayList arrayList, IdentityVerificationAddressFragment identityVerificationAddressFragment) {
        this.type = 0;
        this.options = arrayList;
        this.fragment = identityVerificationAddressFragment;
    }
}
