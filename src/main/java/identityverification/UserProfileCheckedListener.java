/*
 * Reacts to the four check boxes of the user profile step, kept as two yes/no pairs. Every change,
 * checking or unchecking, first asks the fragment to refresh the submit state. Only checking does
 * more: it unchecks the partner box, and for the first pair it also shows or hides the extra
 * fields. Unchecking the partner arrives here with false, which refreshes the submit state again
 * and stops, so two listeners cannot bounce. Both boxes of a pair may end up unchecked.
 */
package identityverification;

import android.view.View;
import android.widget.CompoundButton;

import android.graphics.Rect;
import android.widget.LinearLayout;

import com.jalrevo.lib.ui.form.PpFormVertical;
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepUserProfileBinding;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment;

import app.view.ViewExtensionsKt;

/**
 * Keeps each pair of yes/no check boxes exclusive and shows or hides the extra fields.
 */
public final class UserProfileCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Which box this listens to, going by the box it clears: 0 yes (check11), 1 no (check12), 2
     * second yes (check21), any other value second no (check22). Yes shows view2 (the optional
     * section) and the official position field; no hides them.
     */
    public final int type;
    public final IdentityVerificationUserProfileFragment fragment;

    /**
     * One instance watches one box, and the type passed here must match that box as the field
     * comment describes.
     */
    public UserProfileCheckedListener(IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment, int type) {
        this.type = type;
        this.fragment = identityVerificationUserProfileFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Locals start null, so any view read from a null binding is skipped instead of
        // dereferenced.
        CompoundButton compoundButton2 = null;
        View view = null;
        CompoundButton compoundButton3 = null;
        CompoundButton compoundButton4 = null;
        CompoundButton compoundButton5 = null;
        LinearLayout constraintLayout = null;
        LinearLayout constraintLayout2 = null;
        PpFormVertical ppFormVertical = null;
        PpFormVertical ppFormVertical2 = null;
        switch(this.type) {
            case 0:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment = this.fragment;
                int defaultValue = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                // Called before the isChecked test, so the submit state is also refreshed when a
                // box is unchecked.
                identityVerificationUserProfileFragment.updateSubmitEnabled();
                if (isChecked) {
                    AcFragmentIdentityVerificationStepUserProfileBinding binding = identityVerificationUserProfileFragment.binding;
                    if (binding != null) {
                        compoundButton2 = binding.check12;
                    }
                    if (compoundButton2 != null) {
                        // Unchecking the partner can fire its listener with false. In this class
                        // that path only refreshes the submit state, so no loop forms.
                        compoundButton2.setChecked(false);
                    }
                    AcFragmentIdentityVerificationStepUserProfileBinding binding2 = identityVerificationUserProfileFragment.binding;
                    if (binding2 != null) {
                        constraintLayout = binding2.view2;
                    }
                    if (constraintLayout != null) {
                        // The section is shown only when yes is checked; unchecking yes alone
                        // leaves these views as they are.
                        ViewExtensionsKt.visible(constraintLayout);
                    }
                    AcFragmentIdentityVerificationStepUserProfileBinding binding3 = identityVerificationUserProfileFragment.binding;
                    if (binding3 != null) {
                        ppFormVertical = binding3.inputOfficialPosition;
                    }
                    if (ppFormVertical != null) {
                        // The official position field appears together with the section. Its value
                        // is filled by UserProfileOptionClickListener type 1.
                        ViewExtensionsKt.visible(ppFormVertical);
                    }
                    AcFragmentIdentityVerificationStepUserProfileBinding binding4 = identityVerificationUserProfileFragment.binding;
                    if (binding4 != null) {
                        view = binding4.view2;
                    }
                    if (view != null) {
                        // Posted with a 500 ms delay rather than run at once, so it runs after the
                        // visibility changes above (and their fade-in): the scrolling parent then
                        // brings the shown section on screen.
                        final View anchor = view;
                        anchor.postDelayed(() -> anchor.requestRectangleOnScreen(
                                new Rect(0, 0, anchor.getWidth(), anchor.getHeight())), 500L);
                        return;
                    }
                    return;
                }
                return;
            // Checking no clears yes and hides the same two views that case 0 shows. For example,
            // tapping check12 while check11 is on refreshes submit, unchecks check11 (whose false
            // call only refreshes submit again), then hides view2 and the official position field.
            case 1:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment2 = this.fragment;
                int defaultValue2 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                identityVerificationUserProfileFragment2.updateSubmitEnabled();
                if (isChecked) {
                    AcFragmentIdentityVerificationStepUserProfileBinding binding5 = identityVerificationUserProfileFragment2.binding;
                    if (binding5 != null) {
                        compoundButton5 = binding5.check11;
                    }
                    if (compoundButton5 != null) {
                        compoundButton5.setChecked(false);
                    }
                    AcFragmentIdentityVerificationStepUserProfileBinding binding6 = identityVerificationUserProfileFragment2.binding;
                    if (binding6 != null) {
                        constraintLayout2 = binding6.view2;
                    }
                    if (constraintLayout2 != null) {
                        ViewExtensionsKt.gone(constraintLayout2);
                    }
                    AcFragmentIdentityVerificationStepUserProfileBinding binding7 = identityVerificationUserProfileFragment2.binding;
                    if (binding7 != null) {
                        ppFormVertical2 = binding7.inputOfficialPosition;
                    }
                    if (ppFormVertical2 != null) {
                        ViewExtensionsKt.gone(ppFormVertical2);
                        return;
                    }
                    return;
                }
                return;
            // The second pair only keeps its boxes exclusive: checking one unchecks the other, and
            // no views are shown or hidden.
            case 2:
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment3 = this.fragment;
                int defaultValue3 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                identityVerificationUserProfileFragment3.updateSubmitEnabled();
                if (isChecked) {
                    AcFragmentIdentityVerificationStepUserProfileBinding binding8 = identityVerificationUserProfileFragment3.binding;
                    if (binding8 != null) {
                        compoundButton4 = binding8.check22;
                    }
                    if (compoundButton4 != null) {
                        compoundButton4.setChecked(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any type above 2 lands here and clears check21 when its own box is checked.
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment4 = this.fragment;
                int defaultValue4 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                identityVerificationUserProfileFragment4.updateSubmitEnabled();
                if (isChecked) {
                    AcFragmentIdentityVerificationStepUserProfileBinding binding9 = identityVerificationUserProfileFragment4.binding;
                    if (binding9 != null) {
                        compoundButton3 = binding9.check21;
                    }
                    if (compoundButton3 != null) {
                        compoundButton3.setChecked(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
