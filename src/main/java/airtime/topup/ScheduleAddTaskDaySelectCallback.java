/*
 * Day-picker callback for the add-task screen. When WeekAndDaySelectDialog reports a choice, it
 * first clears the chosen amount in both the fragment field and the amount adapter. It then stores
 * the dialog's first value as the date mode and the second as the date index.
 */
package airtime.topup;

import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment;

import kotlin.reflect.KProperty;

public final class ScheduleAddTaskDaySelectCallback implements WeekAndDaySelectDialog.Callback {
    public final ScheduleTopUpAddTaskFragment fragment;

    public ScheduleAddTaskDaySelectCallback(ScheduleTopUpAddTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog.Callback
    public final void onDataSelected(int i2, int i3) {
        ScheduleTopUpAddTaskFragment scheduleTopUpAddTaskFragment = this.fragment;
        scheduleTopUpAddTaskFragment.selectedAmountItem = null;
        scheduleTopUpAddTaskFragment.getAmountAdapter().setSelectedPosition(-1);
        scheduleTopUpAddTaskFragment.setMDateMode(i2);
        scheduleTopUpAddTaskFragment.setMDateIndex(i3);
    }
}
