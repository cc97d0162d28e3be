/*
 * Backs a ViewPager2 with a caller-supplied list of fragments. The page count is the list size,
 * and each page returns the fragment stored at its position.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class CLRecordAdapter(fragmentManager: FragmentManager,
                      lifecycle: Lifecycle,
                      private val fragments:ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
