/*
 * Supplies one week-day picker view per call, found by id: 0 gives confirm, 1 cancel, and any
 * other index the selected-date text.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog;

import kotlin.jvm.functions.Function0;

public final class WeekDayPickerFunction implements Function0 {
    public final int index;

    public final WeekDayPickerDialog dialog;

    public WeekDayPickerFunction(WeekDayPickerDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(R.id.tv_confirm);
            case 1:
                return this.dialog.findViewById(R.id.tv_cancel);
            // Shares ids with the month-day picker, but here the default is the date text and
            // there is no title case.
            default:
                return this.dialog.findViewById(R.id.tv_select_date);
        }
    }
}
