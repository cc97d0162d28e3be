package com.galviza.jalrevo.jara_packet.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithRewardsListFragment
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithdrawListFragment

/**
 * Pages of the Refer & Earn history: rewards first, withdrawals second, both for the record id
 * given to setData.
 */
class ReferEarnHistoryFragmentAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var tabTitles: ArrayList<String> = ArrayList()
    private var extraData: String = ""

    fun setData(extraData: String) {
        this.extraData = extraData
    }

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        val fragment = if (position == 0) ReferEarnWithRewardsListFragment() else ReferEarnWithdrawListFragment()
        fragment.arguments = Bundle().apply { putString("extra_data", extraData) }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? = tabTitles.getOrNull(position)
}
