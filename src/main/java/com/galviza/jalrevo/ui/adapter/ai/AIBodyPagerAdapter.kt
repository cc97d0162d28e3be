package com.galviza.jalrevo.ui.adapter.ai

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galviza.jalrevo.ui.fragment.AIMyPhotoFragment
import com.galviza.jalrevo.ui.fragment.AITemplateGalleryFragment

class AIBodyPagerAdapter(fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity) {
    /**
     * There are always two pages. Position 0 is the template gallery, and any other position is
     * the user's photos. Each call builds a new fragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            AITemplateGalleryFragment()
        } else {
            AIMyPhotoFragment()
        }
    }
}
