/*
 * Returns one view of EditBeneficiaryActivity, chosen by the type code. Each call repeats the
 * lookup, since nothing is cached here.
 */
package app.teller;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.ViewIds;

import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.activity.EditBeneficiaryActivity;

import kotlin.jvm.functions.Function0;

public final class EditBeneficiaryViewLookup implements Function0 {
    public final int type;
    public final EditBeneficiaryActivity activity;

    public EditBeneficiaryViewLookup(final EditBeneficiaryActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (this.type) {
            // Type 0 gives the payment item selector, 1 the customer id input, and any other value
            // the biller selector.
            case 0: {
                int defaultEditableMode = EditBeneficiaryActivity.DEFAULT_EDITABLE_MODE;
                // findViewById returns null when the id is absent, and the cast then passes. A
                // view of another class makes the cast throw ClassCastException.
                return (ModelItemSelection) activity.findViewById(ViewIds.inputPaymentItem);
            }
            case 1: {
                int defaultEditableMode = EditBeneficiaryActivity.DEFAULT_EDITABLE_MODE;
                return (ModelNumberInputLayout) activity.findViewById(ViewIds.viewCustomerId);
            }
            default: {
                int defaultEditableMode = EditBeneficiaryActivity.DEFAULT_EDITABLE_MODE;
                return (ModelItemSelection) activity.findViewById(ViewIds.inputBiller);
            }
        }
    }
}
