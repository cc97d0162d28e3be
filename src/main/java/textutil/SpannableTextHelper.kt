package textutil

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Sets a text with its spans on a text view and lets its clickable spans take taps.
 */
object SpannableTextHelper {

    @JvmStatic
    fun setSpannableText(textView: TextView, text: CharSequence) {
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
