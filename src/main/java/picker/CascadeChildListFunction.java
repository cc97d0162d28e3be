/*
 * One-argument function that takes a position and returns the child list of the owner dialog's
 * item at that position, used to fill a dependent picker wheel. It does not return null. A null
 * items list, a position at or past the list's size, a null item or a null child list all give
 * Kotlin's EmptyList. Both mode branches run the same lookup, so the mode does not change the
 * result.
 */
package picker;

import com.jalrevo.lib.ui.picker.wheel.interfaces.IPickerViewData;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class CascadeChildListFunction implements Function1 {
    public final int mode;
    public final CascadePickerDialog owner;

    public CascadeChildListFunction(CascadePickerDialog cascadePickerDialog, int i) {
        this.mode = i;
        this.owner = cascadePickerDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer, or the cast throws.
        int intValue = (Integer) obj;
        List childList;
        switch (this.mode) {
            case 0:
                // items is read on each call, so the result follows the dialog's current list.
                List list = this.owner.items;
                // A null list counts as size 0. Example: with 3 items, position 3 fails this check
                // and returns empty, while position 2 reads the third item.
                if ((list != null ? list.size() : 0) > intValue) {
                    List list2 = this.owner.items;
                    if (list2 != null) {
                        IPickerViewData iPickerViewData = (IPickerViewData) list2.get(intValue);
                        if (iPickerViewData != null) {
                            childList = iPickerViewData.getChildList();
                            if (childList != null) {
                                return childList;
                            }
                        }
                    }
                    childList = EmptyList.INSTANCE;
                } else {
                    childList = EmptyList.INSTANCE;
                }
                return childList;
            default:
                List list3 = this.owner.items;
                if ((list3 != null ? list3.size() : 0) > intValue) {
                    List list4 = this.owner.items;
                    if (list4 != null) {
                        IPickerViewData iPickerViewData2 = (IPickerViewData) list4.get(intValue);
                        if (iPickerViewData2 != null) {
                            childList = iPickerViewData2.getChildList();
                            if (childList != null) {
                                return childList;
                            }
                        }
                    }
                    childList = EmptyList.INSTANCE;
                } else {
                    childList = EmptyList.INSTANCE;
                }
                return childList;
        }
    }
}
