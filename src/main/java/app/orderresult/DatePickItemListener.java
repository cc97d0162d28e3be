/*
 * Writes a date wheel's selection back into its picker, with the branch set by a construction
 * code: 0 year, 1 month, and any other value day. The year goes to the picker's static handler
 * with the raw position, while the month and day are parsed from the wheel's item text.
 */
package app.orderresult;

import com.galviza.jalrevo.custom_view.model.ModelDatePick;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

import logging.Logger2;

public final class DatePickItemListener implements WheelView.OnWheelItemSelectedListener {

    public final int which;

    public final ModelDatePick picker;

    public DatePickItemListener(ModelDatePick modelDatePick, int i) {
        this.which = i;
        this.picker = modelDatePick;
    }

    @Override
    public final void onItemSelected(int i, Object obj) {
        switch (this.which) {
            case 0:
                ModelDatePick.onYearChanged(this.picker, i);
                return;
            case 1:
                int i2 = ModelDatePick.DEFAULT_FLAG;
                ModelDatePick pickerForMonth = this.picker;
                try {
                    // Item "03" at position 2 gives month 3; if parsing fails, the error is logged
                    // and position 2 itself becomes the month. A non-String item throws
                    // ClassCastException, which is not caught here.
                    i = Integer.parseInt((String) pickerForMonth.monthWheel.getItemAtPosition(i));
                } catch (NumberFormatException e) {
                    Logger2.e("ModelDatePick", "convertIndexToMonth: ", e);
                }
                pickerForMonth.month = i;
                // The day wheel is refreshed after the month is stored and before the title text
                // is rebuilt.
                pickerForMonth.refreshDayWheel();
                pickerForMonth.titleTv.setText(pickerForMonth.getDateString());
                return;
            default:
                int i3 = ModelDatePick.DEFAULT_FLAG;
                ModelDatePick pickerForDay = this.picker;
                try {
                    i = Integer.parseInt((String) pickerForDay.dayWheel.getItemAtPosition(i));
                } catch (NumberFormatException e2) {
                    Logger2.e("ModelDatePick", "convertIndexToDay: ", e2);
                }
                pickerForDay.day = i;
                pickerForDay.titleTv.setText(pickerForDay.getDateString());
                return;
        }
    }
}
