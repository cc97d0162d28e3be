package spans

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils

/** Puts built texts on text views: a coloured last segment, a prefix, joined parts. */
object EventPoster {

    /** Colours the segment appended last to [span] with [colorRes] and shows the result in [textView]. */
    @JvmStatic
    fun setSpanText(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) {
        span.setForegroundColor(ContextCompat.getColor(context, colorRes))
        textView?.text = span.create()
    }

    @JvmStatic
    fun setColoredText(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun setColoredSpanText(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun applyColoredText(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun applyColorSpan(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun applySpanText(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun postSpannable(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun showSpanMessage(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        setSpanText(context, colorRes, span, textView)

    /** Shows [prefix] followed by [text] ("+" and "1,000.00" give "+1,000.00"). */
    @JvmStatic
    fun setTextWithPrefix(prefix: String, text: CharSequence?, textView: TextView?) {
        textView?.text = prefix + (text ?: "")
    }

    @JvmStatic
    fun setPrefixedText(prefix: String, text: CharSequence?, textView: TextView?) =
        setTextWithPrefix(prefix, text, textView)

    @JvmStatic
    fun setFormattedText(prefix: String, text: CharSequence?, textView: TextView?) =
        setTextWithPrefix(prefix, text, textView)

    @JvmStatic
    fun post(prefix: String, text: CharSequence?, textView: TextView?) = setTextWithPrefix(prefix, text, textView)

    /** The parts one after another; a null part adds "null" as string concatenation does. */
    @JvmStatic
    fun joinParts(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun concatObject(prefix: String, value: Any?): String = prefix + value

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The vertical centre of a text line: [top] plus half the height from [ascent] to [descent]. */
    @JvmStatic
    fun centerOffset(descent: Float, ascent: Float, divisor: Float, top: Float): Float =
        (descent - ascent) / divisor + top
}
