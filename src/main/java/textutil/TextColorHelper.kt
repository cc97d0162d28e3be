package textutil

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Text view colours: the colour a pressed link flashes behind its text (the QR card pages pass
 * transparent so a tapped span leaves no background), and a text colour from a resource.
 */
object TextColorHelper {

    @JvmStatic
    fun setHighlightColor(textView: TextView, @ColorRes colorRes: Int) {
        textView.highlightColor = ContextCompat.getColor(textView.context, colorRes)
    }

    /** [textView]'s text in the colour [colorRes]. */
    @JvmStatic
    fun setTextColor(context: Context, @ColorRes colorRes: Int, textView: TextView?) {
        textView?.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
