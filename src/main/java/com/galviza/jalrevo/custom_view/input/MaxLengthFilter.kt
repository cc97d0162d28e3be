package com.galviza.jalrevo.custom_view.input

import android.text.InputFilter
import android.text.Spanned

/**
 * Length filter that also keeps its limit readable as maxLength.
 */
class MaxLengthFilter(val maxLength: Int) : InputFilter.LengthFilter(maxLength){

    /** Whether the last input the filter saw (or [processFilter] checked) went over [maxLength]. */
    var isTooLong: Boolean = false

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        // A non-null result means the input was cut (or dropped) to keep within the limit.
        isTooLong = result != null
        return result
    }

    /** Re-checks a field's whole text against the limit, e.g. after it was set in code. */
    fun processFilter(text: CharSequence?) {
        isTooLong = (text?.length ?: 0) > maxLength
    }
}
