/*
 * Routes clicks from several views of CLInstallmentCheckPlanDialog to the dialog's static
 * handlers, which take the dialog as their first argument. Each listener is bound to one handler
 * by the index fixed at construction: 0 goes to onFirstClick, 1 to onSecondClick, and every other
 * value to onThirdClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

/** Forwards clicks to the dialog's handler selected by {@code index}. */
public final class CLInstallmentCheckPlanClickListener implements View.OnClickListener {
    public final int index;
    public final CLInstallmentCheckPlanDialog dialog;

    public CLInstallmentCheckPlanClickListener(CLInstallmentCheckPlanDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                CLInstallmentCheckPlanDialog.onFirstClick(dialog, view);
                return;
            case 1:
                CLInstallmentCheckPlanDialog.onSecondClick(dialog, view);
                return;
            default:
                CLInstallmentCheckPlanDialog.onThirdClick(dialog, view);
                return;
        }
    }
}
