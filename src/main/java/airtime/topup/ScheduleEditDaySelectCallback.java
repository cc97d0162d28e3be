/*
 * Day-picker callback for the edit-task screen, mirroring the add-task one. On each selection it
 * drops the amount choice from the fragment field and the adapter, then saves the first dialog
 * value as the date mode and the second as the date index.
 */
package airtime.topup;

import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment;

import kotlin.reflect.KProperty;

public final class ScheduleEditDaySelectCallback implements WeekAndDaySelectDialog.Callback {
    public final ScheduleTopUpEditTaskFragment fragment;

    public ScheduleEditDaySelectCallback(ScheduleTopUpEditTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog.Callback
    public final void onDataSelected(int i2, int i3) {
        ScheduleTopUpEditTaskFragment scheduleTopUpEditTaskFragment = this.fragment;
        scheduleTopUpEditTaskFragment.selectedAmountItem = null;
        scheduleTopUpEditTaskFragment.getAmountAdapter().setSelectedPosition(-1);
        scheduleTopUpEditTaskFragment.setMDateMode(i2);
        scheduleTopUpEditTaskFragment.setMDateIndex(i3);
    }
}
