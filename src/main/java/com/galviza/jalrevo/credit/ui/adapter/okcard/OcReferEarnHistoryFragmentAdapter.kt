package com.galviza.jalrevo.credit.ui.adapter.okcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithRewardsListFragment
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithdrawListFragment

/**
 * Pages of the OK card Refer & Earn history: rewards on page 0, withdrawals on page 1 (the withdraw
 * dialog opens the history on index 1).
 */
class OcReferEarnHistoryFragmentAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) OcReferEarnWithRewardsListFragment.newInstance() else OcReferEarnWithdrawListFragment.newInstance()
}
