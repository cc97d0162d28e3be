/*
 * Refreshes the save button of EditBeneficiaryActivity on every number input event, both while
 * typing and when editing completes. The number itself is ignored. Both callbacks do the same
 * thing, so the button tracks each keystroke as well as the final value.
 */
package app.teller;

import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.activity.EditBeneficiaryActivity;

public final class EditBeneficiaryNumberListener implements ModelNumberInputLayout.OnNumberInputListener {
    public final EditBeneficiaryActivity activity;

    public EditBeneficiaryNumberListener(final EditBeneficiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNumberEditComplete(final String number) {
        int defaultEditableMode = EditBeneficiaryActivity.DEFAULT_EDITABLE_MODE;
        this.activity.updateSaveButton();
    }

    @Override
    public final void onNumberEditing(final String number) {
        int defaultEditableMode = EditBeneficiaryActivity.DEFAULT_EDITABLE_MODE;
        this.activity.updateSaveButton();
    }
}
