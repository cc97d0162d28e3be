/*
 * Forwards tab changes to the fragment's styleTab, passing true for selected or reselected tabs
 * and false for unselected ones.
 */
package app.callback

import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment

class LoanHomeTabListener(private val fragment: LoanHomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.styleTab(tab, true)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.styleTab(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.styleTab(tab, false)
    }
}
