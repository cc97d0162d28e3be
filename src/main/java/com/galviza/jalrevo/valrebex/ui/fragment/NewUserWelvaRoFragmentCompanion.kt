/*
 * Returns a new NewUserWelvaRoFragment with no arguments attached.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

object NewUserWelvaRoFragmentCompanion {

    fun newInstance(): NewUserWelvaRoFragment {
        return NewUserWelvaRoFragment()
    }
}
