package app.sendmoney2

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity

class AmountTabListener(
    private val activity: TransferToJalreVoInputAmountActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab 0 sets payMode (send money); any other tab (request money) clears it.
        activity.payMode = tab.position == 0
        val limitData = activity.balanceLimitData

        // The tip text changes only when limit data is loaded. Otherwise the previous text stays.
        if (limitData != null) {
            if (tab.position == 0) {
                activity.tipsText?.text = limitData.stampDutyMinAmountPpTip
            } else {
                activity.tipsText?.text = limitData.stampDutyMinAmountRequestTip
            }
        }

        // The balance pay-mode views are refreshed on tab 0 and hidden on every other tab.
        if (tab.position == 0) {
            activity.updateBalanceViews()
        } else {
            activity.balanceCheckBox?.visibility = View.GONE
            activity.balanceText?.visibility = View.GONE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
