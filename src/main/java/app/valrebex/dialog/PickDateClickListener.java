/*
 * Buttons of the date picker dialog. Type 0 only dismisses. Any other type dismisses and then
 * hands the picked date to the dialog's listener as epoch milliseconds. With no listener set, the
 * confirm button just closes the dialog.
 */
package app.valrebex.dialog;

import android.util.Log;
import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.PickDateDialogFragment;

import java.util.Calendar;

public final class PickDateClickListener implements View.OnClickListener {

    public final int type;

    public final PickDateDialogFragment fragment;

    public PickDateClickListener(PickDateDialogFragment pickDateDialogFragment, int type) {
        this.type = type;
        this.fragment = pickDateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.dismiss();
                break;
            default: {
                fragment.dismiss();
                PickDateDialogFragment.OnDateSelectedListener listener = fragment.getListener();
                if (listener != null) {
                    // Starts from the current time, so only year, month and day are replaced, and
                    // hour, minute, second and millisecond keep their current values.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, fragment.selectedYear);
                    // the selected month is 1-based, Calendar months are 0-based
                    calendar.set(Calendar.MONTH, fragment.selectedMonth - 1);
                    // Calendar is lenient by default, so a day past the month's length rolls into
                    // the next month instead of failing.
                    calendar.set(Calendar.DAY_OF_MONTH, fragment.selectedDay);
                    Log.e("PickDateDialogFragment", fragment.selectedYear + ":" + fragment.selectedMonth + ":"
                            + fragment.selectedDay + ":" + calendar.getTimeInMillis());
                    listener.onDateSelected(calendar.getTimeInMillis());
                }
                break;
            }
        }
    }
}
