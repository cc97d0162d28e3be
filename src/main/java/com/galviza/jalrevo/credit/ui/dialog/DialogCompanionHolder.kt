/*
 * Declares an empty class whose companion object has no members.
 */
package com.galviza.jalrevo.credit.ui.dialog

class DialogCompanionHolder {
    companion object
}
