package com.galviza.jalrevo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * desc   : zone rewards
 */
class ZoneRewardAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: List<Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * This hands back the instance built by the caller, so page count and order always follow the
     * list passed in.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
