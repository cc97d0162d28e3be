/*
 * Selection listener for one wheel of a three-wheel PickerView. Mode 0 serves the second wheel,
 * mode 1 the third, and any other value the first. A change on the first wheel rebuilds the second
 * wheel's items from getGetTowData, and a change on the second rebuilds the third wheel's items
 * from getGetThreeData. A change on the third rebuilds nothing. After that, the plain item
 * listener receives the three positions with the new index in the changed wheel's place.
 */
package picker;

import app.common.view.TypedDelegate;

import com.jalrevo.lib.ui.picker.picker.PickerView;
import com.jalrevo.lib.ui.picker.wheel.listener.OnItemSelectedListener;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PickerSelectListener implements OnItemSelectedListener {
    public final PickerView pickerView;
    /**
     * Picks the branch of onItemSelected.
     */
    public final int mode;

    public PickerSelectListener(PickerView pickerView, int mode) {
        this.mode = mode;
        this.pickerView = pickerView;
    }

    @Override
    public final void onItemSelected(int index) {
        // Every branch calls the picker's type listener first, with the three positions and the
        // picker's code of the wheel that changed (2 first, 0 second, 1 third). The changed wheel's
        // position is the new index and the other two are their current positions.
        switch (this.mode) {
            case 0:
                PickerView pickerView = this.pickerView;
                Function4 function4 = pickerView.onTypeItemSelectedListener;
                if (function4 != null) {
                    function4.invoke(Integer.valueOf(pickerView.oneWheelView.getCurrentItem()), Integer.valueOf(index), Integer.valueOf(pickerView.threeWheelView.getCurrentItem()), 0);
                }
                Function2 function2 = pickerView.getGetThreeData();
                if (function2 != null) {
                    // The new third-wheel items are looked up from the first wheel's current
                    // position and the second wheel's current position, read here before the
                    // setCurrentItem(index) at the end of this branch.
                    TypedDelegate typedDelegate = new TypedDelegate((List) function2.invoke(Integer.valueOf(pickerView.oneWheelView.getCurrentItem()), Integer.valueOf(pickerView.towWheelView.getCurrentItem())));
                    // Swapping the adapter gives the third wheel the children of the new
                    // second-wheel choice; its own position is left as it is.
                    pickerView.threeWheelView.setAdapter(typedDelegate);
                    pickerView.threeWheelView.invalidate();
                }
                Function3 function3 = pickerView.onItemSelectedListener;
                if (function3 != null) {
                    function3.invoke(Integer.valueOf(pickerView.oneWheelView.getCurrentItem()), Integer.valueOf(index), Integer.valueOf(pickerView.threeWheelView.getCurrentItem()));
                }
                // This runs last, after both listeners have been called.
                pickerView.towWheelView.setCurrentItem(index);
                return;
            case 1:
                PickerView pickerView2 = this.pickerView;
                Function4 function42 = pickerView2.onTypeItemSelectedListener;
                if (function42 != null) {
                    function42.invoke(Integer.valueOf(pickerView2.oneWheelView.getCurrentItem()), Integer.valueOf(pickerView2.towWheelView.getCurrentItem()), Integer.valueOf(index), 1);
                }
                Function3 function32 = pickerView2.onItemSelectedListener;
                if (function32 != null) {
                    function32.invoke(Integer.valueOf(pickerView2.oneWheelView.getCurrentItem()), Integer.valueOf(pickerView2.towWheelView.getCurrentItem()), Integer.valueOf(index));
                }
                // This runs last, after both listeners have been called, and no other wheel's
                // items are rebuilt.
                pickerView2.threeWheelView.setCurrentItem(index);
                return;
            default:
                PickerView pickerView3 = this.pickerView;
                Function4 function43 = pickerView3.onTypeItemSelectedListener;
                if (function43 != null) {
                    function43.invoke(Integer.valueOf(index), Integer.valueOf(pickerView3.towWheelView.getCurrentItem()), Integer.valueOf(pickerView3.threeWheelView.getCurrentItem()), 2);
                }
                // Only the second wheel is refreshed here; the third wheel's adapter is not
                // rebuilt in this branch.
                Function1 function1 = pickerView3.getGetTowData();
                if (function1 != null) {
                    TypedDelegate typedDelegate2 = new TypedDelegate((List) function1.invoke(Integer.valueOf(pickerView3.oneWheelView.getCurrentItem())));
                    pickerView3.towWheelView.setAdapter(typedDelegate2);
                    pickerView3.towWheelView.invalidate();
                }
                Function3 function33 = pickerView3.onItemSelectedListener;
                if (function33 != null) {
                    // Unlike the other branches, this one does not call setCurrentItem on the
                    // changed wheel.
                    function33.invoke(Integer.valueOf(index), Integer.valueOf(pickerView3.towWheelView.getCurrentItem()), Integer.valueOf(pickerView3.threeWheelView.getCurrentItem()));
                    return;
                }
                return;
        }
    }
}
