/*
 * Hands back the wrapped fragment itself each time it is invoked.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
