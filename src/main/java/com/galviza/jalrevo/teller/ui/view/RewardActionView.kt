package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The reward action of an order detail page. It keeps the text and enabled state it was inflated
 * with, so reset() brings it back to them before the page shows it again.
 */
class RewardActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val initialText: CharSequence? = text

    private val initiallyEnabled: Boolean = isEnabled

    /** Restores the text and enabled state the view was inflated with. */
    fun reset() {
        text = initialText
        isEnabled = initiallyEnabled
        isSelected = false
    }
}
