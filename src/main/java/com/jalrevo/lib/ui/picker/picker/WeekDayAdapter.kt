/*
 * Supplies two ViewPager2 pages: position 0 is PPWeekdaysFragment, and position 1 is
 * PPMonthFragment, with the count fixed at 2.
 */
package com.jalrevo.lib.ui.picker.picker

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WeekDayAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            return PPWeekdaysFragment.getInstance()
        }
        return PPMonthFragment.getInstance()
    }

    override fun getItemCount(): Int {
        return 2
    }
}
