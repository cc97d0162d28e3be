/*
 * Supplies a ViewPager2 with its pages: position 0 is a deposit fragment and every other position
 * a withdraw fragment, with the page count fixed by the caller.
 */
package com.galviza.jalrevo.betting.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.galviza.jalrevo.betting.ui.fragment.BettingDepositHomeFragment
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment

class BettingHomePagerAdapter(activity: FragmentActivity, @JvmField val itemCount: Int) : FragmentStateAdapter(activity) {

    /**
     * Any position above 0 gives a withdraw page, so an itemCount of 3 shows two withdraw pages.
     */
    override fun createFragment(position: Int): Fragment =
            if (position == 0) BettingDepositHomeFragment() else BettingWithdrawHomeFragment()

    override fun getItemCount(): Int = itemCount

}
