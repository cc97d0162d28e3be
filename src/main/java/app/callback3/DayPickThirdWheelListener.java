/*
 * Stores the picked item as pickDay and refreshes the picked date. It skips refreshDays, because a
 * day choice leaves the day list as it is.
 */
package app.callback3;

import com.galviza.jalrevo.core.viewmodel.ModelDayPick;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class DayPickThirdWheelListener implements WheelView.OnWheelItemSelectedListener {

    public final ModelDayPick picker;

    public DayPickThirdWheelListener(ModelDayPick modelDayPick) {
        this.picker = modelDayPick;
    }

    @Override
    public final void onItemSelected(int i10, Object obj) {
        ModelDayPick modelDayPick = picker;
        // The wheel item must be a String, or this cast throws.
        modelDayPick.pickDay = (String) obj;
        modelDayPick.refreshPickDate();
    }
}
