package com.jalrevo.lib.ui.picker.picker

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WeekDayAdapter protected constructor() : FragmentStateAdapter(null as Fragment) {
    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            // Position 0 asks PPWeekdaysFragment for an instance; every other position asks
            // PPMonthFragment.
            PPWeekdaysFragment.getInstance()
            throw NullPointerException()
        }
        PPMonthFragment.getInstance()
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
