/*
 * Stores the item chosen on this wheel as the picker's pickedMonth, then calls updateTitle so the
 * title shows it. The item must be a String, or the cast throws.
 */
package app.callback3;

import com.galviza.jalrevo.core.viewmodel.ModelMonthPick;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class MonthPickFirstWheelListener implements WheelView.OnWheelItemSelectedListener {

    public final ModelMonthPick picker;

    public MonthPickFirstWheelListener(ModelMonthPick modelMonthPick) {
        this.picker = modelMonthPick;
    }

    @Override
    public final void onItemSelected(int i10, Object obj) {
        ModelMonthPick modelMonthPick = picker;
        modelMonthPick.pickedMonth = (String) obj;
        modelMonthPick.updateTitle();
    }
}
