/*
 * Reacts to a change on the main wheel of a ModelMonthPick. It stores the chosen year and,
 * depending on the row, removes or re-inserts the months in options at the front of the month
 * list. It then re-selects the month picked before, or row 0 if that month is gone, and refreshes
 * pickedMonth and the title.
 */
package app.callback3;

import com.galviza.jalrevo.core.viewmodel.ModelMonthPick;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

import java.util.ArrayList;

public final class MonthPickMainWheelListener implements WheelView.OnWheelItemSelectedListener {

    public final ModelMonthPick picker;
    public final ArrayList options;
    /**
     * The last row applied. A non-zero value means the options months are already in the list. It
     * starts at 1, so the list is taken to hold them at first.
     */
    public int pendingSkips;

    public MonthPickMainWheelListener(ModelMonthPick modelMonthPick, ArrayList arrayList) {
        this.picker = modelMonthPick;
        this.options = arrayList;
        pendingSkips = 1;
    }

    @Override
    public final void onItemSelected(int i10, Object obj) {
        ModelMonthPick modelMonthPick = this.picker;
        modelMonthPick.pickedYear = obj.toString();
        String str = modelMonthPick.pickedMonth;
        modelMonthPick.updateTitle();
        ArrayList arrayList = this.options;
        // Row 0 removes every options month. Any other row re-inserts them only if the last
        // applied row was 0. For example, rows 0, 2, 3 give a removal, then an insert, then an
        // early return.
        if (i10 == 0) {
            modelMonthPick.months.removeAll(arrayList);
        } else {
            if (this.pendingSkips > 0) {
                // The early return leaves pendingSkips unchanged, so it stays non-zero and later
                // non-zero rows keep skipping.
                return;
            }
            modelMonthPick.months.addAll(0, arrayList);
        }
        // If the month picked before is no longer in the list, the selection falls back to row 0.
        int size = 0;
        for (int i11 = 0; i11 < modelMonthPick.months.size(); i11++) {
            if (str.equals(modelMonthPick.months.get(i11))) {
                size = i11;
                break;
            }
        }
        WheelView wheelView = modelMonthPick.monthWheel;
        wheelView.setSelection(size);
        // The month list changed in place: the wheel takes it again, which redraws its rows.
        wheelView.setWheelData(modelMonthPick.months);
        modelMonthPick.pickedMonth = (String) modelMonthPick.monthWheel.getSelectionItem();
        modelMonthPick.updateTitle();
        this.pendingSkips = i10;
    }
}
