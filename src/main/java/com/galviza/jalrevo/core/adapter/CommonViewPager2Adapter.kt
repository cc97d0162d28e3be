/*
 * Serves a caller-built fragment list to a ViewPager2, with one page for each entry.
 */
package com.galviza.jalrevo.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 带[Fragment]的ViewPager2
 */
class CommonViewPager2Adapter(
    fragmentManager: FragmentManager
    , lifecycle: Lifecycle,
    val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Hands back the stored instance at that index instead of creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
