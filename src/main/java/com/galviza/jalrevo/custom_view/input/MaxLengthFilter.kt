package com.galviza.jalrevo.custom_view.input

import android.text.InputFilter

/**
 * Length filter that also keeps its limit readable as maxLength.
 */
class MaxLengthFilter(val maxLength: Int) : InputFilter.LengthFilter(maxLength){

}
