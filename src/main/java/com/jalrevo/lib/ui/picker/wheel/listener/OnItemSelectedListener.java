package com.jalrevo.lib.ui.picker.wheel.listener;

/**
 * Told the index a wheel settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
