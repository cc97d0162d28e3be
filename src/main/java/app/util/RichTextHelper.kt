package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import java.util.regex.Pattern

/**
 * Text with one tappable phrase: the first match of [keyword] (taken literally) is drawn in the
 * primary colour and runs [onClick] when tapped.
 */
object RichTextHelper {
    fun richText(tv: TextView, text: String, keyword: String, onClick: () -> Unit) {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(tv.context, ColorRes2.ppColorPrimary)
                ds.isUnderlineText = false
            }
        }
        TextHighlightUtils.richText(tv, text, Pattern.quote(keyword), span)
    }
}
