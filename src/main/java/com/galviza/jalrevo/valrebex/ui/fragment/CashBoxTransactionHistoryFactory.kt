/*
 * Holds a factory method that returns a new CashBoxTransactionHistoryFragment, with no arguments,
 * on every call.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

class CashBoxTransactionHistoryFactory private constructor(){

    companion object {
        fun newInstance() = CashBoxTransactionHistoryFragment()

    }
}
