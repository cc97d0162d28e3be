package androidx.activity

import dialog.AlertDialog2

/** Builds the dialog of [AlertDialog2.Builder] and shows it under a fragment tag. */
object TaggedDialogShower {

    @JvmStatic
    fun show(builder: AlertDialog2.Builder, cancelable: Boolean, cancelableOnTouchOutside: Boolean, tag: String) {
        builder.cancelableOnTouchOutside = cancelableOnTouchOutside
        val dialog = builder.create()
        dialog.isCancelable = cancelable
        dialog.show(builder.activity.supportFragmentManager, tag)
    }
}
