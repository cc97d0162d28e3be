/*
 * Handles the two buttons of the exit dialog on the repay screen and dismisses the dialog after
 * either action.
 */
package app.credit.callback2;

import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity;
import com.galviza.jalrevo.credit.ui.dialog.OcRepayExitDialog;

public final class OcRepayExitClickListener implements View.OnClickListener {
    public final int index;
    public final OcRepayActivity activity;
    public final OcRepayExitDialog dialog;

    public OcRepayExitClickListener(OcRepayActivity activity, OcRepayExitDialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 creates the repayment order, and any other index finishes the activity. The
        // dialog is dismissed only after the activity call returns.
        switch (this.index) {
            case 0:
                OcRepayActivity ocRepayActivity = this.activity;
                ocRepayActivity.createOrder();
                this.dialog.dismiss();
                break;
            default:
                OcRepayActivity ocRepayActivity2 = this.activity;
                ocRepayActivity2.finish();
                this.dialog.dismiss();
                break;
        }
    }
}
