package app.dialog3

/** The dialog's trimming of a title or message, as an extension on the text. */
fun CharSequence?.trimText(): CharSequence? = MessageDialog.trimText(this)
