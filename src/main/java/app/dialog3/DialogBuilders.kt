package app.dialog3

import android.content.Context

/**
 * The message dialog builder under the name part of its callers use, with the members they reach through it:
 * DialogBuilders.Builder(context) gives app.dialog3.Builder itself, and trimText/formatTitle the title trimming of MessageDialog.
 */
class DialogBuilders(context: Context?) : DialogBuilder(context) {

    companion object {
        @JvmStatic
        fun Builder(context: Context?): app.dialog3.Builder = app.dialog3.Builder(context)

        @JvmStatic
        fun trimText(text: CharSequence?): CharSequence? = MessageDialog.trimText(text)

        @JvmStatic
        fun formatTitle(text: CharSequence?): CharSequence? = MessageDialog.trimText(text)
    }
}
