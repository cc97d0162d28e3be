/*
 * Handles clicks in a recommended payment item dialog: type 0 calls the confirm handler and every
 * other type dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import com.galviza.jalrevo.teller.ui.dialog.RecommendPaymentItemDialog;

public final class RecommendPaymentItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecommendPaymentItemDialog dialog;

    public RecommendPaymentItemClickListener(RecommendPaymentItemDialog recommendPaymentItemDialog, int type) {
        this.type = type;
        this.dialog = recommendPaymentItemDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The type is fixed per instance, so each button needs its own listener object.
        switch (this.type) {
            case 0:
                this.dialog.onConfirmClick();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
