/*
 * One click listener type that can serve several controls of WeekAndDaySelectDialog, told apart by
 * the action code fixed at construction. Codes 0, 1 and 2 call the dialog's cancel, week tab and
 * month tab handlers; every other code, not just 3, confirms. Each handler receives the dialog and
 * the clicked view.
 */
package app.dialog4;

import android.view.View;

import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog;

public final class WeekAndDayClickListener implements View.OnClickListener {
    public final WeekAndDaySelectDialog dialog;
    public final int action;

    public WeekAndDayClickListener(WeekAndDaySelectDialog weekAndDaySelectDialog, int action) {
        this.action = action;
        this.dialog = weekAndDaySelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WeekAndDaySelectDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                WeekAndDaySelectDialog.onWeekTabClick(this.dialog, view);
                return;
            case 2:
                WeekAndDaySelectDialog.onMonthTabClick(this.dialog, view);
                return;
            default:
                WeekAndDaySelectDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
