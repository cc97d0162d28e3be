/*
 * No-argument function bound to a cascade picker dialog, where the mode picks its job. Mode 0 is
 * the confirm action: it reads the three wheel positions of the dialog's second picker, passes
 * them to the dialog's listener and dismisses the dialog. Every other mode returns the dialog's
 * items, or EmptyList when that is null, so callers always get a list.
 */
package picker;

import app.calendar2.CalendarDrawLambda;

import com.jalrevo.lib.ui.databinding.LibUiLayoutPickerCascadeBinding;
import com.jalrevo.lib.ui.picker.picker.PickerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class CascadeConfirmFunction implements Function0 {
    public final int mode;
    public final CascadePickerDialog owner;

    public CascadeConfirmFunction(CascadePickerDialog cascadePickerDialog, int i) {
        this.mode = i;
        this.owner = cascadePickerDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                LibUiLayoutPickerCascadeBinding libUiLayoutPickerCascadeBinding = this.owner.pickerBinding;
                // Without a binding the listener is skipped, but the dialog is still dismissed.
                if (libUiLayoutPickerCascadeBinding != null) {
                    PickerView pickerView = libUiLayoutPickerCascadeBinding.secondPicker;
                    CalendarDrawLambda calendarDrawLambda = this.owner.listener;
                    if (calendarDrawLambda != null) {
                        // The positions are passed in wheel order: first, second, third.
                        calendarDrawLambda.invoke(pickerView.oneWheelView.getCurrentItem(), pickerView.towWheelView.getCurrentItem(), pickerView.threeWheelView.getCurrentItem());
                    }
                }
                this.owner.dismiss();
                return Unit.INSTANCE;
            case 1:
                List list = this.owner.items;
                return list == null ? EmptyList.INSTANCE : list;
            case 2:
                List list2 = this.owner.items;
                return list2 == null ? EmptyList.INSTANCE : list2;
            default:
                List list3 = this.owner.items;
                return list3 == null ? EmptyList.INSTANCE : list3;
        }
    }
}
