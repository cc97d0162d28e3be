package textutil

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour a pressed link of a text view flashes behind its text; the QR card pages pass
 * transparent so a tapped span leaves no background.
 */
object TextColorHelper {

    @JvmStatic
    fun setHighlightColor(textView: TextView, @ColorRes colorRes: Int) {
        textView.highlightColor = ContextCompat.getColor(textView.context, colorRes)
    }
}
