package app.sendmoney2

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import app.view.setVisibleOrGone

class AmountTabListener(
    private val activity: TransferToJalreVoInputAmountActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab 0 sets payMode. Any other tab clears it and hides the pay-mode layout.
        activity.payMode = tab.position == 0
        activity.binding?.payModeLayout?.setVisibleOrGone(activity.payMode)
        val limitData = activity.limitData

        // The tip text changes only when limit data is loaded. Otherwise the previous text stays.
        if (limitData != null) {
            if (tab.position == 0) {
                activity.stampDutyTipView?.text = limitData.stampDutyMinAmountPpTip
            } else {
                activity.stampDutyTipView?.text = limitData.stampDutyMinAmountRequestTip
            }
        }

        // Hints are refreshed on tab 0 and hidden on every other tab.
        if (tab.position == 0) {
            activity.refreshTip()
        } else {
            activity.firstHintView?.visibility = View.GONE
            activity.secondHintView?.visibility = View.GONE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
