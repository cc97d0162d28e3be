/*
 * Wraps the picker-cascade layout, whose root view is itself the PickerView, so rootView,
 * pickerView and secondPicker all hold one object. Callers either use the inflate overloads, which
 * pass the new root to bind, or call bind on a view they already have.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.picker.picker.PickerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.jalrevo.lib.ui.R;

/**
 * A view binding is a class that allows to bind views in a layout to fields in a class.
 */
public final class LibUiLayoutPickerCascadeBinding implements ViewBinding {
    @NonNull
    public final PickerView rootView;

    @NonNull
    public final PickerView pickerView;

    @NonNull
    public final PickerView secondPicker;

    /**
     * secondPicker gets the same reference as pickerView; no separate view is looked up.
     */
    public LibUiLayoutPickerCascadeBinding(@NonNull PickerView rootView,
        @NonNull PickerView pickerView) {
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
    public static LibUiLayoutPickerCascadeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibUiLayoutPickerCascadeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards still lets the parent supply
        // layout params; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.lib_ui_layout_picker_cascade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibUiLayoutPickerCascadeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast to PickerView for both arguments, so a layout with any other root type
        // fails here with ClassCastException.
        return new LibUiLayoutPickerCascadeBinding((PickerView) rootView, (PickerView) rootView);
    }
}
