/*
 * Declares a singleton object that has no members or state.
 */
package com.galviza.jalrevo.credit.ui.dialog

object CreditDialogUtils2
