/*
 * Feeds a ViewPager2 from a caller-supplied list of fragment instances. Page count is the list
 * size, and each page position returns the fragment stored at that index.
 */
package com.galviza.jalrevo.credit.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LoanHomePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // The position must lie in 0 until fragments.size; the pager only asks for positions below
        // getItemCount.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
