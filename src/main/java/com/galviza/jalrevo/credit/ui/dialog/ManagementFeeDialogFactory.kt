/*
 * Returns a new CLManagementFeeDialogFragment on every call to newInstance.
 */
package com.galviza.jalrevo.credit.ui.dialog

class ManagementFeeDialogFactory private constructor() {
    fun newInstance(): CLManagementFeeDialogFragment {
        return CLManagementFeeDialogFragment()
    }
}
