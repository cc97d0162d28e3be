/*
 * Creates a CashBoxIntroductionFragment without any arguments.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

object CashBoxIntroFactory {

    fun newInstance(): CashBoxIntroductionFragment {
        return CashBoxIntroductionFragment()
    }
}
