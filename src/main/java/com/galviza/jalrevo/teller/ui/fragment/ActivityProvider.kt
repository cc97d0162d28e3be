/*
 * Returns the fragment's host activity on each call; requireActivity throws while the fragment is
 * detached.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
