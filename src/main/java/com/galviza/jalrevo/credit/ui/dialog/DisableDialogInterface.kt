package com.galviza.jalrevo.credit.ui.dialog

/**
 * Listener of the OK card disable and turn-off result dialogs: agree/confirm calls positiveClick,
 * cancel calls negativeClick, each before the dialog is dismissed.
 */
interface DisableDialogInterface {
    fun positiveClick()
    fun negativeClick()
}
