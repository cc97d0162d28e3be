package spans

import android.text.SpannableStringBuilder
import com.galviza.jalrevo.credit.bean.ApplyProtoContent

/**
 * Builds the agreement line of the protocol pages one piece at a time.
 */
object ProtoSpanHelper {

    /** Appends the piece's text (none when null) and answers its click type (0 for plain text). */
    @JvmStatic
    fun appendContent(content: ApplyProtoContent, builder: SpannableStringBuilder): Int {
        builder.append(content.content ?: "")
        return content.clickType ?: 0
    }
}
