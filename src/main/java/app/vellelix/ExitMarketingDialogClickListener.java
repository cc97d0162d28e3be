/*
 * Handles clicks inside the repay exit marketing dialog. The index fixed at construction picks a
 * branch, and every branch ends by dismissing the dialog, so each button using this listener
 * simply closes it.
 */
package app.vellelix;

import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity;
import com.galviza.jalrevo.credit.ui.dialog.OcRepayExitMarketingDialog;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

/**
 * Click handler of the repay exit marketing dialog; both actions dismiss it.
 */
public final class ExitMarketingDialogClickListener
implements View.OnClickListener {
    public final OcRepayExitMarketingDialog dialog;
    public final int index;

    public ExitMarketingDialogClickListener(OcRepayExitMarketingDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog dialog = this.dialog;
        // Case 0 drops out of the switch to the dismiss below, and any other index dismisses at
        // once.
        switch (this.index) {
            default: {
                dialog.dismiss();
                return;
            }
            case 0: 
        }
        int defaultFlag = CLRepaymentActivity.defaultFlag;
        dialog.dismiss();
    }
}
