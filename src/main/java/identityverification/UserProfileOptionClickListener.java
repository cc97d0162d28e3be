/*
 * Writes the choice made in one of the profile step's single-choice dialogs into its form field.
 * The type set at construction names the field and its option list: 0 nationality, 1 official
 * position, 2 annual income, 3 source of funds, any other value occupation. Each click dismisses
 * the dialog first, then reads the fragment's option list at click time. It takes the entry at the
 * clicked position, so the position must lie within that list.
 */
package identityverification;

import android.content.DialogInterface;

import com.jalrevo.lib.ui.form.PpFormVertical;
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepUserProfileBinding;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment;

/**
 * Puts the option picked in a selection dialog into the matching profile field.
 */
public final class UserProfileOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Values above 3, such as 4 or 9, all fill the occupation field; no value is rejected.
     */
    public final int type;
    public final IdentityVerificationUserProfileFragment fragment;

    /**
     * The fragment is held for the listener's lifetime and read only when a click arrives, not
     * here.
     */
    public UserProfileOptionClickListener(IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment, int type) {
        this.type = type;
        this.fragment = identityVerificationUserProfileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        // Locals start null, so a missing binding leaves the field unset instead of failing.
        PpFormVertical ppFormVertical = null;
        PpFormVertical ppFormVertical2 = null;
        PpFormVertical ppFormVertical3 = null;
        PpFormVertical ppFormVertical4 = null;
        PpFormVertical ppFormVertical5 = null;
        switch(this.type) {
            case 0:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment = this.fragment;
                int defaultValue = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                // A null dialog is allowed; the field is still filled.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                AcFragmentIdentityVerificationStepUserProfileBinding binding = identityVerificationUserProfileFragment.binding;
                if (binding != null) {
                    ppFormVertical5 = binding.inputNationality;
                }
                if (ppFormVertical5 != null) {
                    // For example, position 2 puts the third nationality option, as the list reads
                    // at click time, into the field.
                    ppFormVertical5.setEditContent(identityVerificationUserProfileFragment.getNationalityOptions().get(position));
                }
                return;
            case 1:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment2 = this.fragment;
                int defaultValue2 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                AcFragmentIdentityVerificationStepUserProfileBinding binding2 = identityVerificationUserProfileFragment2.binding;
                if (binding2 != null) {
                    ppFormVertical4 = binding2.inputOfficialPosition;
                }
                if (ppFormVertical4 != null) {
                    // Fills the official position field, which UserProfileCheckedListener shows
                    // only after yes in the first pair.
                    ppFormVertical4.setEditContent(identityVerificationUserProfileFragment2.getPositionOptions().get(position));
                }
                return;
            case 2:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment3 = this.fragment;
                int defaultValue3 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                AcFragmentIdentityVerificationStepUserProfileBinding binding3 = identityVerificationUserProfileFragment3.binding;
                if (binding3 != null) {
                    ppFormVertical3 = binding3.inputIncome;
                }
                if (ppFormVertical3 != null) {
                    // The income text is taken from getAnnualIncomeOptions in the same way.
                    ppFormVertical3.setEditContent(identityVerificationUserProfileFragment3.getAnnualIncomeOptions().get(position));
                }
                return;
            case 3:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment4 = this.fragment;
                int defaultValue4 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                AcFragmentIdentityVerificationStepUserProfileBinding binding4 = identityVerificationUserProfileFragment4.binding;
                if (binding4 != null) {
                    ppFormVertical2 = binding4.inputSourceFunds;
                }
                if (ppFormVertical2 != null) {
                    // Source of funds comes from getSourceOfFundsOptions; the position must be
                    // below that list's size for get to succeed.
                    ppFormVertical2.setEditContent(identityVerificationUserProfileFragment4.getSourceOfFundsOptions().get(position));
                }
                return;
            default:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment5 = this.fragment;
                int defaultValue5 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                AcFragmentIdentityVerificationStepUserProfileBinding binding5 = identityVerificationUserProfileFragment5.binding;
                if (binding5 != null) {
                    ppFormVertical = binding5.inputOccupation;
                }
                if (ppFormVertical != null) {
                    // Occupation is the fallback for any type not matched above.
                    ppFormVertical.setEditContent(identityVerificationUserProfileFragment5.getOccupationOptions().get(position));
                }
                return;
        }
    }
}
