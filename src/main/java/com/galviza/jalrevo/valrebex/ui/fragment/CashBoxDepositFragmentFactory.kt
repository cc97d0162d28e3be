/*
 * Builds a CashBoxDepositFragment whose arguments carry the "from_activity" flag and the
 * "total_back_amount" string, which default to false and an empty string.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle

object CashBoxDepositFragmentFactory {
    fun newInstance(fromActivity: Boolean = false, backAmount: String = ""): CashBoxDepositFragment {
        return CashBoxDepositFragment().apply {
            arguments = Bundle().apply {
                putBoolean("from_activity", fromActivity)
                putString("total_back_amount", backAmount)
            }
        }
    }
}
