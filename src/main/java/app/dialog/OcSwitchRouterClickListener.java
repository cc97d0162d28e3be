/*
 * Routes a click to one of the dialog's four static handlers, chosen by the index fixed at
 * construction, passing both the dialog and the clicked view.
 */
package app.dialog;

import android.view.View;

import com.galviza.jalrevo.core.ui.dialog.OcSwitchRouterDialog;

public final class OcSwitchRouterClickListener implements View.OnClickListener {
    public final int index;
    public final OcSwitchRouterDialog dialog;

    public OcSwitchRouterClickListener(OcSwitchRouterDialog ocSwitchRouterDialog, int index) {
        this.index = index;
        this.dialog = ocSwitchRouterDialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 3 and any value outside 0 to 2 go to onConfirmClicked; each case returns right
        // after its handler, so only one handler runs per click.
        switch (this.index) {
            case 0:
                OcSwitchRouterDialog.onCloseClicked(this.dialog, view);
                return;
            case 1:
                OcSwitchRouterDialog.onBvnSelected(this.dialog, view);
                return;
            case 2:
                OcSwitchRouterDialog.onBankSelected(this.dialog, view);
                return;
            default:
                OcSwitchRouterDialog.onConfirmClicked(this.dialog, view);
                return;
        }
    }
}
