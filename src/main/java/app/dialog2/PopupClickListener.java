/*
 * Handles clicks on a BeneficiaryPopup's two actions: type 0 reports an edit to the popup's
 * listener, and any other type reports a delete.
 */
package app.dialog2;

import android.view.View;

/**
 * @see BeneficiaryPopup
 */
public final class PopupClickListener implements View.OnClickListener {

    public final int type;
    public final BeneficiaryPopup popup;

    public PopupClickListener(BeneficiaryPopup beneficiaryPopupDialog, int i) {
        this.type = i;
        this.popup = beneficiaryPopupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BeneficiaryPopup beneficiaryPopup = this.popup;
                // The listener is told before the popup is dismissed; if getListener() returns
                // null, the call throws and dismiss is skipped.
                beneficiaryPopup.getListener().onEdit();
                beneficiaryPopup.dismiss();
                break;
            default:
                BeneficiaryPopup beneficiaryPopup2 = this.popup;
                beneficiaryPopup2.getListener().onDelete();
                beneficiaryPopup2.dismiss();
                break;
        }
    }
}
