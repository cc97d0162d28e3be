/*
 * Returns the same fragment it was built with on every call.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
