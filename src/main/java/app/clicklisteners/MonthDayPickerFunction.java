/*
 * Looks up one month-day picker view by id when invoked: 0 gives confirm, 1 cancel, 2 the
 * selected-date text, and any other index the title.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog;

import kotlin.jvm.functions.Function0;

public final class MonthDayPickerFunction implements Function0 {
    public final int index;
    public final MonthDayPickerDialog dialog;

    public MonthDayPickerFunction(MonthDayPickerDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    /**
     * Each call runs findViewById afresh against the dialog, and the caller casts the Object
     * result.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(R.id.tv_confirm);
            case 1:
                return this.dialog.findViewById(R.id.tv_cancel);
            case 2:
                return this.dialog.findViewById(R.id.tv_select_date);
            default:
                return this.dialog.findViewById(R.id.tv_title);
        }
    }
}
