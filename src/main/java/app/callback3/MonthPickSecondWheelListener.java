/*
 * Stores the item chosen on this wheel as the picker's pickedYear and calls updateTitle, leaving
 * the month list unchanged. The item must be a String.
 */
package app.callback3;

import com.galviza.jalrevo.core.viewmodel.ModelMonthPick;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class MonthPickSecondWheelListener implements WheelView.OnWheelItemSelectedListener {

    public final ModelMonthPick picker;

    public MonthPickSecondWheelListener(ModelMonthPick modelMonthPick) {
        this.picker = modelMonthPick;
    }

    @Override
    public final void onItemSelected(int i10, Object obj) {
        ModelMonthPick modelMonthPick = picker;
        modelMonthPick.pickedYear = (String) obj;
        modelMonthPick.updateTitle();
    }
}
