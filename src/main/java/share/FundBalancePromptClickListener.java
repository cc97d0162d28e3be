/*
 * Forwards clicks to the static handlers of a FundBalancePromptDialog, passing the dialog and the
 * clicked view. Type 0 goes to the close handler, and any other type goes to the fund handler.
 */
package share;

import android.view.View;

import com.galviza.jalrevo.core.dialog.FundBalancePromptDialog;

public final class FundBalancePromptClickListener implements View.OnClickListener {
    public final int type;
    public final FundBalancePromptDialog dialog;

    public FundBalancePromptClickListener(FundBalancePromptDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                FundBalancePromptDialog.onCloseClicked(dialog, view);
                return;
            default:
                FundBalancePromptDialog.onFundClicked(dialog, view);
                return;
        }
    }
}
