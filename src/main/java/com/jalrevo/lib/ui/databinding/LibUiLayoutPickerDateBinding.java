/*
 * Binds the date picker layout, whose root is a TimePickerView used as rootView, pickerView and
 * secondPicker at once; inflate is the only entry point and wraps a parentless inflation.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.picker.picker.TimePickerView;

import app.theme.UiLayoutIds;

/**
 * A view binding is a class that allows to bind views in a layout to fields in a class.
 */
public final class LibUiLayoutPickerDateBinding implements ViewBinding {
    @NonNull
    public final TimePickerView rootView;

    @NonNull
    public final TimePickerView pickerView;

    @NonNull
    public final TimePickerView secondPicker;

    public LibUiLayoutPickerDateBinding(@NonNull TimePickerView rootView, @NonNull TimePickerView pickerView) {
        this.rootView = rootView;
        this.pickerView = pickerView;
        this.secondPicker = pickerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibUiLayoutPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and stays unattached for the
        // caller to add; a root that is not a TimePickerView makes the cast below throw
        // ClassCastException.
        View root = inflater.inflate(UiLayoutIds.lib_ui_layout_picker_date, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        TimePickerView pickerView = (TimePickerView) root;
        return new LibUiLayoutPickerDateBinding(pickerView, pickerView);
    }
}
