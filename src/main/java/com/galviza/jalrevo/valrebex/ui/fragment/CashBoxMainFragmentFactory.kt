/*
 * Creates new CashBoxMainFragment instances through a companion method; the factory itself cannot
 * be instantiated.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

class CashBoxMainFragmentFactory private constructor() {

    companion object {
        fun newInstance(): CashBoxMainFragment {
            return CashBoxMainFragment()
        }
    }
}
