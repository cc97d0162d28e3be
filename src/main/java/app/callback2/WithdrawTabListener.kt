/*
 * Remembers the selected withdraw tab. Each selection writes the tab's position to the
 * "WITHDRAW_MODULE" preferences under "TAB_CURRENT". Reselect and unselect do nothing.
 */
package app.callback2

import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.util.SPUtils

class WithdrawTabListener : TabLayout.OnTabSelectedListener {
    // functions
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        SPUtils.getInstance("WITHDRAW_MODULE").put("TAB_CURRENT", tab.getPosition())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
