/*
 * Finds the edit or delete row in a BeneficiaryPopup's content view as a LinearLayout, with type 0
 * giving edit and any other type giving delete.
 */
package app.dialog2;

import android.widget.LinearLayout;

import app.resources2.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * @see BeneficiaryPopup
 */
public final class PopupViewProvider implements Function0<LinearLayout> {

    public final int type;
    public final BeneficiaryPopup popup;

    public PopupViewProvider(BeneficiaryPopup beneficiaryPopupDialog, int i) {
        this.type = i;
        this.popup = beneficiaryPopupDialog;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final LinearLayout invoke() {
        // The search runs on every invoke, and a view of another class under the id throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return (LinearLayout) this.popup.getContentView().findViewById(ViewIds.ll_beneficiary_popu_edit);
            default:
                return (LinearLayout) this.popup.getContentView().findViewById(ViewIds.ll_beneficiary_popu_delete);
        }
    }
}
