/*
 * Routes clicks from the pay result dialog's views to one of three static handlers on
 * CalvaBexPayResultDialog. The handler is chosen by the index fixed at construction, so one
 * listener class serves several buttons, each built with its own index.
 */
package app.calvabex;

import com.galviza.jalrevo.send_money.ui.dialog.calvabex.CalvaBexPayResultDialog;

public final class CalvaBexPayResultClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final CalvaBexPayResultDialog dialog;

    public CalvaBexPayResultClickListener(CalvaBexPayResultDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (index) {
            case 0:
                CalvaBexPayResultDialog.onCloseClicked(dialog, view);
                return;
            case 1:
                CalvaBexPayResultDialog.onOkClicked(dialog, view);
                return;
            // Any index other than 0 or 1, negative ones included, falls through to the add-money
            // handler.
            default:
                CalvaBexPayResultDialog.onAddMoneyClicked(dialog, view);
                return;
        }
    }
}
