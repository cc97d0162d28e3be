/*
 * Routes week-day picker clicks: index 0 goes to the cancel handler and every other index to the
 * confirm handler.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog;

public final class WeekDayPickerClickListener implements View.OnClickListener {

    public final int index;
    public final WeekDayPickerDialog dialog;

    public WeekDayPickerClickListener(WeekDayPickerDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                WeekDayPickerDialog.onCancelClicked(this.dialog, view);
                return;
            // The order differs from the month-day picker, where 0 means confirm, so indices are
            // not interchangeable between the two.
            default:
                WeekDayPickerDialog.onConfirmClicked(this.dialog, view);
                return;
        }
    }
}
