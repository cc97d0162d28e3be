/*
 * Declares a singleton object without members, fields or any behaviour.
 */
package com.galviza.jalrevo.credit.ui.dialog

object FlexiDialogUtils
