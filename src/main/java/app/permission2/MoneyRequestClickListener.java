package app.permission2;

import android.view.View;

import com.galviza.jalrevo.ui.dialog.MoneyRequestDialog;

/**
 * Routes a click to one of four dialog handlers by clickType: 0, 1 and 2 go to the first three,
 * and any other value goes to the fourth.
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
                MoneyRequestDialog.onFirstButtonClick(this.dialog, view);
                return;
            case 1:
                MoneyRequestDialog.onSecondButtonClick(this.dialog, view);
                return;
            case 2:
                MoneyRequestDialog.onThirdButtonClick(this.dialog, view);
                return;
            default:
                MoneyRequestDialog.onFourthButtonClick(this.dialog, view);
                return;
        }
    }
}
