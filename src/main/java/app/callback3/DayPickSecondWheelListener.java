package app.callback3;

import com.galviza.jalrevo.core.viewmodel.ModelDayPick;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class DayPickSecondWheelListener implements WheelView.OnWheelItemSelectedListener {

    public final ModelDayPick picker;

    public DayPickSecondWheelListener(ModelDayPick modelDayPick) {
        this.picker = modelDayPick;
    }

    @Override
    public final void onItemSelected(int i10, Object obj) {
        ModelDayPick modelDayPick = picker;
        // The wheel item must be a String. The field is set before onValueChanged so that call
        // sees the new value.
        modelDayPick.selectedSecond = (String) obj;
        modelDayPick.onValueChanged();
        // Changing this wheel also rebuilds the third wheel.
        ModelDayPick.refreshThirdWheel(modelDayPick);
    }
}
