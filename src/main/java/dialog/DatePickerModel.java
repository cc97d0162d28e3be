/*
 * Holds the picked year, month (1 to 12) and day, and drives the dialog's three wheels. The
 * constructor seeds them from the current time through initDate, which fills the year and month
 * wheels, selects the current values and then calls updateDays. updateDays rebuilds the day wheel
 * for the current year and month and keeps the day inside it. Wheel listeners write new values
 * back and call updateDays after a year or month change, so the day list follows the month's
 * length.
 */
package dialog;

import android.graphics.Color;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

import wheelview.state.WheelTheme;

public final class DatePickerModel {
    /**
     * Day of month; updateDays may lower it to fit the month.
     */
    public int day;
    public final DatePickerDialog dialog;
    public int month;
    public int year;

    public DatePickerModel(DatePickerDialog initialInfo) {
        this.dialog = initialInfo;
        initDate(Calendar.getInstance());
    }

    public final void updateDays() {
        DatePickerDialog datePickerDialog = this.dialog;
        // Each rebuild installs a new adapter and style before the new data.
        styleWheel(datePickerDialog.dayWheel);
        int n10 = this.year;
        int n11 = this.month;
        Calendar calendar = Calendar.getInstance();
        // clear followed by setting only year and month leaves day-of-month at 1, so
        // getActualMaximum(5) (DAY_OF_MONTH) gives the month's length, such as 29 for a leap
        // February.
        calendar.clear();
        calendar.set(1, n10);
        // Calendar months start at 0, so the 1-based month is lowered by one.
        calendar.set(2, n11 - 1);
        int n12 = calendar.getActualMaximum(5);
        ArrayList arrayList = new ArrayList();
        for (n10 = 1; n10 <= n12; ++n10) {
            // Days below 10 get a leading zero: 1 becomes 01, while 10 stays 10.
            String string2 = n10 < 10 ? "0" : "";
            arrayList.add(string2 + n10);
        }
        datePickerDialog.dayWheel.setWheelData(arrayList);
        n11 = this.day;
        n10 = 0;
        // Linear search for the current day, with -1 marking no match.
        while (true) {
            if (n10 >= arrayList.size()) {
                n10 = -1;
                break;
            }
            if (Integer.parseInt((String)arrayList.get(n10)) == n11) {
                break;
            }
            ++n10;
        }
        // Keep the day within the month, falling back to its last day
        if (n10 < 0) {
            // For example, day 31 in a 30-day month finds no match, so the wheel selects 30 and
            // day becomes 30.
            datePickerDialog.dayWheel.setSelection(arrayList.size() - 1);
            this.day = Integer.parseInt((String)arrayList.get(arrayList.size() - 1));
        } else {
            datePickerDialog.dayWheel.setSelection(n10);
        }
        // A new day listener (action 1) is attached on every rebuild.
        datePickerDialog.dayWheel.setOnWheelItemSelectedListener(new WheelChangeListener(this, 1));
    }

    /**
     * Styles one wheel: its own text adapter, three visible rows, no skin, transparent background,
     * text size 18, partly transparent black for rows, and opaque black at 1.3 times size for the
     * selected row.
     */
    public final void styleWheel(WheelView wheelView) {
        wheelView.setWheelAdapter(new WheelTextAdapter(this.dialog));
        wheelView.setWheelSize(3);
        wheelView.setSkin(WheelTheme.None);
        WheelView.WheelViewStyle colorSpec = new WheelView.WheelViewStyle();
        colorSpec.backgroundColor = 0;
        colorSpec.textColor = Color.parseColor("#4D000000");
        colorSpec.selectedTextColor = Color.parseColor("#FF000000");
        colorSpec.textSize = 18;
        colorSpec.selectedTextZoom = 1.3f;
        wheelView.setStyle(colorSpec);
    }

    public final void initDate(Calendar calendar) {
        // Calendar fields 1, 2 and 5 are year, month (0-based, hence the +1) and day of month.
        this.year = calendar.get(1);
        this.month = calendar.get(2) + 1;
        this.day = calendar.get(5);
        DatePickerDialog datePickerDialog = this.dialog;
        this.styleWheel(datePickerDialog.yearWheel);
        ArrayList arrayList = new ArrayList();
        // The year list spans 99 years either side of the current year: for current year Y it runs
        // from Y-99 up to Y+99, 199 entries in rising order.
        int n10 = Calendar.getInstance().get(1);
        int n11 = 99;
        while (n11 >= -99) {
            arrayList.add("" + (n10 - n11));
            --n11;
        }
        datePickerDialog.yearWheel.setWheelData(arrayList);
        // If the year is not in the list, the first entry is selected.
        int n12 = 0;
        while (true) {
            if (n12 >= arrayList.size()) {
                n12 = 0;
                break;
            }
            if (Integer.parseInt((String)arrayList.get(n12)) == this.year) {
                break;
            }
            ++n12;
        }
        datePickerDialog.yearWheel.setSelection(n12);
        datePickerDialog.yearWheel.setOnWheelItemSelectedListener(new WheelChangeListener(this, 2));
        this.styleWheel(datePickerDialog.monthWheel);
        ArrayList monthList = CommonUtils.getMonthNames(datePickerDialog.monthsSource);
        datePickerDialog.monthWheel.setWheelData(monthList);
        // The current month's name comes from the reference list and is searched for in the
        // wheel's list; with no match, index 0 is selected.
        String string2 = DatePickerDialog.monthNames[this.month - 1];
        int n13 = 0;
        for (int n14 = 0; n14 < monthList.size(); ++n14) {
            if (((String)monthList.get(n14)).equals(string2)) {
                n13 = n14;
                break;
            }
        }
        datePickerDialog.monthWheel.setSelection(n13);
        datePickerDialog.monthWheel.setOnWheelItemSelectedListener(new WheelChangeListener(this, 0));
        // Runs last, after year and month are set, so the day list matches them.
        this.updateDays();
    }
}
