/*
 * Click handler that logs a click event, then routes to the cash-box deposit/withdraw screen with
 * cash_box_type 1 and the fragment's depositable balance as a formatted amount string.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import app.util.CommonUtils
import app.util.StatisticsUtil

class CashBoxDepositClickListener2(val fragment: CashBoxMainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        StatisticsUtil.getInstance().trackClick("CashBox_Savingstips_Click")
        // The !! throws if accountInfo is still null when the view is clicked.
        ARouter.getInstance().build("/manage_money/cash_box_deposit_withdraw_activity")
            .withInt("cash_box_type", 1)
            .withString(
                "total_back_amount", CommonUtils.formatAmount(
                    fragment.accountInfo!!.canBeDepositFromBalance
                )
            )
            .navigation()
    }
}
