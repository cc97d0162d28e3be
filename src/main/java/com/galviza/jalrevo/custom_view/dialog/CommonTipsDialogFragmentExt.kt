package com.galviza.jalrevo.custom_view.dialog

/**
 * CommonTipsDialogFragment.createDialog(...): the dialogs that CommonTipsDialogHelper builds.
 */
fun CommonTipsDialogFragment.Companion.createDialog(
    title: MessageStyle?,
    message: MessageStyle?,
    confirm: DialogButton?,
    cancel: DialogButton?,
    isCloseIconVisible: Boolean? = false
): CommonTipsDialogFragment = CommonTipsDialogHelper.createDialog(title, message, confirm, cancel, isCloseIconVisible)

fun CommonTipsDialogFragment.Companion.createDialog(
    title: CharSequence?,
    message: CharSequence?,
    buttonText: CharSequence?,
    isCloseIconVisible: Boolean? = false
): CommonTipsDialogFragment = CommonTipsDialogHelper.createDialog(title, message, buttonText, isCloseIconVisible)
