package app.text

import android.widget.TextView

/**
 * Label-and-value lines of the transfer headers, such as "Account No. 080****5678".
 */
object LabelFormatter {

    /** Shows the label followed by the value; a missing value leaves the label alone. */
    @JvmStatic
    fun applyLabel(label: String, value: String?, view: TextView) {
        view.text = if (value.isNullOrEmpty()) label else "$label $value"
    }
}
