package helper

import android.content.Context
import app.dialog3.Builder
import app.dialog3.MessageDialog

/**
 * Dialogs the AI pages build on demand.
 */
object DialogFactory {

    /** A message dialog whose one button reads [positiveText]; [cancelable] lets back close it. */
    @JvmStatic
    fun create(context: Context, cancelable: Boolean, positiveText: String?): MessageDialog {
        val builder = Builder(context)
        builder.cancelable = cancelable
        builder.positiveText = positiveText
        return builder.create()
    }
}
