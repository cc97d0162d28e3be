/*
 * Routes clicks on the recharge-to-cash home screen, with one listener instance per button chosen
 * by clickType. A value of 0 goes back, and 1 loads the transaction link for logged-in users. A
 * value of 2 opens the contact list, and any other value submits the recharge.
 */
package r2c.result.callback

import android.view.View
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.viewmodel.LoadTransactionLinkAction
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashViewModel
import kotlinx.coroutines.launch

class Recharge2CashHomeClickListener(
    val activity: Recharge2CashHomeActivity,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                if (BaseApplication.hasLogin()) {
                    val viewModel: Recharge2CashViewModel? = activity.viewModel
                    if (viewModel != null) {
                        // Example: the list ["t3"] renders as "[t3]", so the key reads
                        // Pref_queryTransactionLinkVM_[t3]_ followed by the country locale.
                        val orderTypeList: ArrayList<String> = arrayListOf("t3")
                        // Cache key of the transaction link query
                        val queryTransactionLinkVM =
                            "Pref_queryTransactionLinkVM_${orderTypeList}_${BaseApplication.getCountryLocale()}"
                        // The load runs in the view model's scope and receives its loadState.
                        viewModel.viewModelScope.launch {
                            LoadTransactionLinkAction(viewModel.loadState, queryTransactionLinkVM, orderTypeList).run()
                        }
                    }
                    // The click is tracked even when the view model is null.
                    StatisticsUtil.getInstance()
                        .trackClick("RechargeToCashNewHomePage_OrderIcon")
                } else {
                    // Logged-out users are sent to sign up or log in instead, and no click is
                    // tracked.
                    AppCommonUtils.openSignUpOrLogin(null, null)
                }
            }
            2 -> {
                // Request code 1810 lets the activity pick out this navigation's result when it
                // comes back.
                ARouter.getInstance()
                    .build("/contact/all")
                    .withString("orderType", "0").navigation(activity, 1810)
                StatisticsUtil.getInstance().trackClick("RechargeToCashNewHomePage_BeneficiariesIcon")
            }
            else -> {
                Recharge2CashHomeActivity.submitRecharge(activity)
                StatisticsUtil.getInstance().trackClick("RechargeToCashNewHomePage_SellButton")
            }
        }
    }
}
