package monthtext;

import android.widget.TextView;

import com.galviza.jalrevo.core.util.DateUtils;

/**
 * Month labels of the statement pages: the month's name (month is 1-based), followed by
 * "/<year>" when a positive year is given; -1 shows the month alone.
 */
public final class MonthTextFormatter {

    private MonthTextFormatter() {
    }

    public static void setMonthText(int month, int year, TextView view) {
        if (view == null) {
            return;
        }
        String text = DateUtils.getMonthName(month - 1);
        if (year > 0) {
            text = text + "/" + year;
        }
        view.setText(text);
    }
}
