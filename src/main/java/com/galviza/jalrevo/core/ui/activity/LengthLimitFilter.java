/*
 * Limits entered text to the given length using the platform length filter.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.text.InputFilter;

public final class LengthLimitFilter extends InputFilter.LengthFilter {
    public LengthLimitFilter(int i) {
        super(i);
    }
}
