/*
 * Creates an OldUserWelvaRoFragment with currentTabIndex set to the given index.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

object OldUserWelvaRoFragmentFactory {

    fun newInstance(index: Int): OldUserWelvaRoFragment {
        return OldUserWelvaRoFragment().apply { currentTabIndex = index }
    }
}
