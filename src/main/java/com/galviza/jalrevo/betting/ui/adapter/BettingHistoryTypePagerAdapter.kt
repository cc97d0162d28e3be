/*
 * Supplies the two betting history tabs, each a BettingHistoryFragment tagged with a category id.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galviza.jalrevo.betting.ui.fragment.BettingHistoryFragment

class BettingHistoryTypePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity){
    /**
     * Set by the caller before binding, since getItemCount returns it directly. Changing it later
     * needs a notify call before ViewPager2 sees the new count.
     */
    @JvmField
    var itemCount = 0

    override fun createFragment(position: Int): Fragment {
        val fragment = BettingHistoryFragment()
        val bundle = Bundle()
        // History category id for each tab
        bundle.putString("key_history_category_id", if (position == 0) "8" else "24")
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return itemCount
    }
}
