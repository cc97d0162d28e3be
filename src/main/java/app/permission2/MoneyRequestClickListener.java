package app.permission2;

import android.view.View;

import com.galviza.jalrevo.ui.dialog.MoneyRequestDialog;

/**
 * Routes a click to one of four dialog handlers by clickType, in the dialog's button order: 0 closes,
 * 1 agrees (opens the order detail), 2 is "later" (closes), and any other value declines the request.
 */
public final class MoneyRequestClickListener implements View.OnClickListener {
    public final int clickType;
    public final MoneyRequestDialog dialog;

    public MoneyRequestClickListener(MoneyRequestDialog moneyRequestDialog, int i) {
        this.clickType = i;
        this.dialog = moneyRequestDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.onAgreeClick();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.onDeclineClick();
                return;
        }
    }
}
