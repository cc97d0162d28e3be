/*
 * Click handler for OldUserWelvaRoFragment, where the action code chooses what a tap does. The
 * choices are going back, logging a click event and switching the parent tab fragment to tab 0, or
 * toggling a stored preference that masks or reveals the balance and total-interest texts.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import android.widget.TextView
import app.common.prefs.AppUtils2
import app.resources.StringIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.valrebex.ui.activity.UserWelvaRoTabFragment

// Click actions of OldUserWelvaRoFragment, selected by action
class OldUserWelvaRoClickListener(
    val fragment: OldUserWelvaRoFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            1 -> {
                // The cast to UserWelvaRoTabFragment throws if the fragment is hosted by any other
                // parent.
                StatisticsUtil.getInstance().trackClick("MyPlansPage_CreatePlan_Click")
                (fragment.parentFragment as UserWelvaRoTabFragment).selectTab(0)
            }

            else -> {
                // Toggle between the masked and the real balance
                val balanceShown = AppUtils2.getBooleanPref("savings_balance_shown", true)
                // The preference defaults to true, so the first tap masks the balance and stores
                // false.
                if (balanceShown) {
                    val balanceText = "****"
                    fragment.getBalanceText()?.text = balanceText
                    AppUtils2.putBooleanPref("savings_balance_shown", false)
                } else {
                    val balanceText = CommonUtils.formatCurrency(fragment.pageStartTime, true)
                    fragment.getBalanceText()?.text = balanceText
                    AppUtils2.putBooleanPref("savings_balance_shown", true)
                }

                // balanceShown still holds the state from before the tap, so the interest text is
                // revealed exactly when the balance was hidden. Without a savingStat, the interest
                // text is left untouched.
                val stat = fragment.savingStat
                if (stat != null) {
                    (fragment.contentView as TextView?)?.text =
                        fragment.getString(
                            StringIds.mm_total_interest_with_amount,
                            if (!balanceShown) CommonUtils.formatCurrency(
                                stat.maturedEarning,
                                true
                            ) else "****"
                        )
                }

                // The fragment receives the new state, the inverse of the value read above.
                fragment.updateBalanceVisibility(!balanceShown)
            }
        }
    }
}
