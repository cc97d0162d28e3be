package com.jalrevo.lib.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.picker.picker.PickerView;

/**
 * A view binding is a class that allows to bind views in a layout to fields in a class.
 */
public final class LibUiLayoutPickerBinding implements ViewBinding {
    /**
     * View returned by getRoot; the constructor stores it as given, alongside the picker.
     */
    @NonNull
    public final PickerView rootView;

    @NonNull
    public final PickerView pickerView;

    @NonNull
    public final PickerView secondPicker;

    /**
     * Both arguments must be non-null; this class stores them as given and does not check them.
     */
    public LibUiLayoutPickerBinding(@NonNull PickerView rootView, @NonNull PickerView pickerView) {
        this.rootView = rootView;
        this.pickerView = pickerView;
        this.secondPicker = pickerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
