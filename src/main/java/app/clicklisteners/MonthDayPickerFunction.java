package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog;

import kotlin.jvm.functions.Function0;

/**
 * View lookup by index: 0 is confirm, 1 cancel, 2 the selected date, and any other value the title
 * view.
 */
public final class MonthDayPickerFunction implements Function0 {
    public final int index;
    public final MonthDayPickerDialog dialog;

    public MonthDayPickerFunction(MonthDayPickerDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return MonthDayPickerDialog.findTvConfirm(this.dialog);
            case 1:
                return MonthDayPickerDialog.findTvCancel(this.dialog);
            case 2:
                return MonthDayPickerDialog.findTvSelectDate(this.dialog);
            default:
                return MonthDayPickerDialog.findTvTitle(this.dialog);
        }
    }
}
