package com.jalrevo.lib.ui.picker.picker.interfac;

/**
 * An entry of a picker dialog: its id and the name the wheel shows.
 */
public interface IPickerItem {
    String getItemId();

    String getItemName();
}
