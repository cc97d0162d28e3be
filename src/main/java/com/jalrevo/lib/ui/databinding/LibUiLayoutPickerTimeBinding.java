package com.jalrevo.lib.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.picker.picker.HoursMinutesPickerView;

/**
 * A view binding is a class that allows to bind views in a layout to fields in a class.
 */
public final class LibUiLayoutPickerTimeBinding implements ViewBinding {
    /**
     * View returned by getRoot; the constructor stores it as given, alongside the picker.
     */
    @NonNull
    public final HoursMinutesPickerView rootView;

    @NonNull
    public final HoursMinutesPickerView pickerView;

    /**
     * Both arguments must be non-null; this class stores them as given and does not check them.
     */
    public LibUiLayoutPickerTimeBinding(@NonNull HoursMinutesPickerView rootView,
            @NonNull HoursMinutesPickerView pickerView) {
        this.rootView = rootView;
        this.pickerView = pickerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
