/*
 * A singleton object with no members, so it holds no state and does nothing.
 */
package com.galviza.jalrevo.credit.ui.dialog

object EmptyDialogHelper {
}
