/*
 * Routes clicks in the month-day picker: index 0 goes to the confirm handler and every other index
 * to the cancel handler. This is the reverse of the week-day picker's listener.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog;

public final class MonthDayPickerClickListener implements View.OnClickListener {

    public final int index;
    public final MonthDayPickerDialog dialog;

    public MonthDayPickerClickListener(MonthDayPickerDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MonthDayPickerDialog.onConfirmClick(this.dialog, view);
                return;
            // The default covers every index except 0.
            default:
                MonthDayPickerDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
