package airtime.topup;

import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment;

import kotlin.reflect.KProperty;

/**
 * Edit-screen handler for a day selection: it clears the amount, then applies the date mode and
 * index.
 */
public final class ScheduleEditDaySelectCallback implements WeekAndDaySelectDialog.Callback {
    public final ScheduleTopUpEditTaskFragment fragment;

    public ScheduleEditDaySelectCallback(ScheduleTopUpEditTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog.Callback
    public final void onDataSelected(int i2, int i3) {
        KProperty[] kPropertyArr = ScheduleTopUpEditTaskFragment.properties;
        ScheduleTopUpEditTaskFragment scheduleTopUpEditTaskFragment = this.fragment;
        scheduleTopUpEditTaskFragment.setSelectedAmountItem(null);
        scheduleTopUpEditTaskFragment.getAmountAdapter().setSelectedPosition(-1);
        scheduleTopUpEditTaskFragment.setDateMode(i2);
        // The date index is written through the delegated property at properties[1], not through a
        // setter.
        scheduleTopUpEditTaskFragment.dateIndexProperty.setValue(scheduleTopUpEditTaskFragment, ScheduleTopUpEditTaskFragment.properties[1], Integer.valueOf(i3));
    }
}
