/*
 * Supplies a fragment's host activity on demand; requireActivity throws if the fragment is
 * detached.
 */
package com.galviza.jalrevo.betting.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private class ActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
