/*
 * Creates a fresh CLFillYourInformationDialogFragment with no arguments through a companion-object
 * method.
 */
package com.galviza.jalrevo.credit.ui.dialog

class CLFillYourInformationDialogFactory {

    companion object {
        fun newInstance(): CLFillYourInformationDialogFragment {
            return CLFillYourInformationDialogFragment()
        }
    }
}
