package app.callback3;

import com.galviza.jalrevo.core.viewmodel.ModelDayPick;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class DayPickFirstWheelListener implements WheelView.OnWheelItemSelectedListener {

    public final ModelDayPick picker;

    public DayPickFirstWheelListener(ModelDayPick modelDayPick) {
        this.picker = modelDayPick;
    }

    @Override
    public final void onItemSelected(int i10, Object obj) {
        ModelDayPick modelDayPick = picker;
        // The wheel item must be a String. Changing this wheel also rebuilds the third (day) wheel
        // before the picked date is refreshed, so the date sees a day the month has.
        modelDayPick.pickYear = (String) obj;
        modelDayPick.refreshDays();
        modelDayPick.refreshPickDate();
    }
}
