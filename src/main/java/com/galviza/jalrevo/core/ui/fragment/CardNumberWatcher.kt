/*
 * Watches text fields on `AddBankCardFragmentV2`, with `mode` choosing the behaviour; every mode
 * re-checks whether submit is enabled after each change. Mode 0 also hides the keyboard once the
 * text reaches four characters. The remaining mode formats `cardNoInput` into spaced groups while
 * typing. After each change it fits the CVV field's length filter and hint to the card number. It
 * shares `fragment.maxLengthFilter` so the filter is rebuilt only when the required CVV length
 * changes.
 */
package com.galviza.jalrevo.core.ui.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import app.util.AppCommonUtils
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.input.MaxLengthFilter
import com.galviza.jalrevo.custom_view.utils.dealInputAccountWithSpace
import com.blankj.utilcode.util.KeyboardUtils

class CardNumberWatcher(val fragment: AddBankCardFragmentV2, val mode: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
        // With three characters the keyboard stays open; at four it is hidden, and every later
        // edit that leaves at least four characters hides it again.
        if (!TextUtils.isEmpty(editable) && (editable?.length ?: 0) >= 4) {
            KeyboardUtils.hideSoftInput(fragment.requireActivity())
        }
        fragment.updateSubmitEnabled()
                
            }
            1 -> {
        fragment.updateSubmitEnabled()
                
            }
            else -> {
        // Fit the CVV field's length and hint to the entered card number
        val cvvLength = AppCommonUtils.getCvvLength(fragment.cardNoInput?.text.toString())
        // Rebuilding only on a changed length avoids replacing the CVV filter and hint on every
        // keystroke.
        if (fragment.maxLengthFilter == null ||
            fragment.maxLengthFilter!!.maxLength != cvvLength
        ) {
            fragment.maxLengthFilter = MaxLengthFilter(cvvLength)
            fragment.cvvInput?.filters = arrayOf<InputFilter>(fragment.maxLengthFilter!!)
            fragment.cvvInput?.hint = ScreenHelpers.newSpan("")
                .append(if (cvvLength == 3) "000" else "0000")
                .setFontFamily("sans-serif")
                .create()
        }
        fragment.updateSubmitEnabled()
                
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                
            }
            1 -> {
                
            }
            else -> {
                // An empty sequence, as after clearing the field, skips the spacing step.
                if (sequence != null && sequence.isNotEmpty()) {
                    // The group sizes 4, 4, 4, 4 and 3 cover 19 digits in total.
                    fragment.cardNoInput?.dealInputAccountWithSpace(
                        sequence,
                        start,
                        before,
                        arrayListOf(4, 4, 4, 4, 3),
                    )
                }
            }
        }
    }
}
