package dialog;

import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

/**
 * Listener shared by the three date wheels, with the action code naming the wheel: 0 month, 1 day,
 * any other value year.
 */
public final class WheelChangeListener
implements WheelView.OnWheelItemSelectedListener {
    public final int action;
    public final DatePickerModel picker;

    public WheelChangeListener(DatePickerModel datePickerModel, int n10) {
        this.action = n10;
        this.picker = datePickerModel;
    }

    @Override
    public final void onItemSelected(int n10, Object object) {
        // Items arrive as the strings the wheels were filled with.
        String string2 = (String)object;
        switch (this.action) {
            case 0: {
                // Month wheel: 1-based index of the selected name, 0 when it is not found
                int n11 = 0;
                int n12 = 0;
                while (n12 < DatePickerDialog.monthNames.length) {
                    if (DatePickerDialog.monthNames[n12].equals(string2)) {
                        n11 = n12 + 1;
                        break;
                    }
                    ++n12;
                }
                this.picker.month = n11;
                this.picker.updateDays();
                break;
            }
            case 1: {
                // parseInt reads the padded day labels, so "03" gives 3; a day change needs no
                // rebuild.
                this.picker.day = Integer.parseInt(string2);
                break;
            }
            default: {
                // Year labels are plain numbers, and changing the year rebuilds the days so
                // February's length follows leap years.
                this.picker.year = Integer.parseInt(string2);
                this.picker.updateDays();
            }
        }
    }
}
