/*
 * Inflates the date picker layout detached and binds its button row, a range row and a
 * TimePickerView. The button row goes through LibUiDialogPickerButtonBinding.bind. The range row's
 * five children are looked up inline in a nested labeled block and wrapped in a
 * LibUiLayoutDatePickerRangeBinding. Lookups run in order: button row, range row and its children,
 * then the time picker. The first missing view ends in a NullPointerException naming its id.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevo.lib.ui.picker.picker.TimePickerView;

import app.theme.IdRes;
import app.theme.UiLayoutIds;

public final class LibUiLayoutDatePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LibUiDialogPickerButtonBinding lyButton;

    @NonNull
    public final LibUiLayoutDatePickerRangeBinding lyRange;

    @NonNull
    public final TimePickerView vTimePicker;

    public LibUiLayoutDatePickerBinding(@NonNull ConstraintLayout root,
                                         @NonNull LibUiDialogPickerButtonBinding lyButton,
                                         @NonNull LibUiLayoutDatePickerRangeBinding lyRange,
                                         @NonNull TimePickerView vTimePicker) {
        this.root = root;
        this.lyButton = lyButton;
        this.lyRange = lyRange;
        this.vTimePicker = vTimePicker;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LibUiLayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places getRoot itself.
        View root = inflater.inflate(UiLayoutIds.lib_ui_layout_date_picker, null, false);

        int id;
        missingId: {
            id = IdRes.ly_button;
            View lyButton = ViewBindings.findChildViewById(root, id);
            if (lyButton == null) {
                break missingId;
            }
            // If a child of the button row is missing, its bind throws here, before the range row
            // is examined.
            LibUiDialogPickerButtonBinding bind_lyButton = LibUiDialogPickerButtonBinding.bind(lyButton);

            id = IdRes.ly_range;
            View lyRangeRoot = ViewBindings.findChildViewById(root, id);
            if (lyRangeRoot == null) {
                break missingId;
            }

            // A second id and label track failures inside the range row, so that error names the
            // child id and resolves it through lyRangeRoot's resources.
            int id2;
            missingId2: {
                id2 = IdRes.tv_end;
                TextView tvEnd = ViewBindings.findChildViewById(lyRangeRoot, id2);
                if (tvEnd == null) {
                    break missingId2;
                }

                id2 = IdRes.tv_start;
                TextView tvStart = ViewBindings.findChildViewById(lyRangeRoot, id2);
                if (tvStart == null) {
                    break missingId2;
                }

                id2 = IdRes.tv_to;
                View tvTo = ViewBindings.findChildViewById(lyRangeRoot, id2);
                if (tvTo == null) {
                    break missingId2;
                }

                id2 = IdRes.v_divider_end;
                View vDividerEnd = ViewBindings.findChildViewById(lyRangeRoot, id2);
                if (vDividerEnd == null) {
                    break missingId2;
                }

                id2 = IdRes.v_divider_start;
                View vDividerStart = ViewBindings.findChildViewById(lyRangeRoot, id2);
                if (vDividerStart == null) {
                    break missingId2;
                }

                // The range row's root must be a ConstraintLayout for this cast to hold.
                LibUiLayoutDatePickerRangeBinding bind_lyRange = new LibUiLayoutDatePickerRangeBinding((ConstraintLayout) lyRangeRoot,
                        tvEnd, tvStart, tvTo, vDividerEnd, vDividerStart);

                // The time picker lookup sits inside the inner block but reuses the outer id and
                // breaks to missingId, so a failure here is reported by the outer error path.
                id = IdRes.v_time_picker;
                TimePickerView vTimePicker = ViewBindings.findChildViewById(root, id);
                if (vTimePicker == null) {
                    break missingId;
                }

                // Reached only when all eight lookups in this method succeed and the button row
                // has bound.
                return new LibUiLayoutDatePickerBinding((ConstraintLayout) root, bind_lyButton, bind_lyRange, vTimePicker);
            }
            // Only range-row children reach this path; id2 holds whichever of them was missing.
            String missingId2 = lyRangeRoot.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
        }
        // Reached when the button row, the range row or the time picker is missing from the root.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
