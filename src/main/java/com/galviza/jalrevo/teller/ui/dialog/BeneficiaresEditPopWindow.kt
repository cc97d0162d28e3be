package com.galviza.jalrevo.teller.ui.dialog

/**
 * The edit/delete menu of a beneficiary row.
 */
class BeneficiaresEditPopWindow {

    /**
     * Receives the menu's choice for the row it was opened on.
     */
    interface OnPopuClickListener {
        fun onDelete()
        fun onEdit()
    }
}
