/*
 * Routes clicks on the recharge screen to an action chosen by the constructor's mode, always
 * carried out on the given RechargeActivity. Mode 0 opens RecordListActivity with extra_type "01",
 * 1 dispatches on the clicked view's id, 2 hides the keyboard and closes the screen, 3 opens
 * add-bank-card, 4 submits the recharge, and any other mode posts a delayed DispatchRunnable on
 * the activity's handler.
 */
package app.callback2

import android.content.Intent
import android.view.View
import app.dispatch.DispatchRunnable
import app.resources4.ViewIdRes
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.cash_in.ui.activity.RecordListActivity
import com.blankj.utilcode.util.KeyboardUtils

class RechargeClickListener(
    val activity: RechargeActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val rechargeActivity = activity
        when (mode) {
            0 -> {
                val intent = Intent(rechargeActivity, RecordListActivity::class.java)
                intent.putExtra("extra_type", "01")
                rechargeActivity.startActivity(intent)
            }
            1 -> {
                when (v.id) {
                    // For the bank selection rows the action depends on the activity's fundType.
                    // USSD opens the select-bank route with list type 9 and request code 100, both
                    // bank types re-request payment methods with true, and any other fundType does
                    // nothing.
                    ViewIdRes.rl_select_bank, ViewIdRes.rl_bank_info, R.id.section_ussd_layout -> when (rechargeActivity.fundType) {
                        RechargeActivity.TYPE_USSD -> {
                            ARouter.getInstance().build("/sm/select_bank_activity")
                                .withInt("bank_list_type", 9)
                                .navigation(rechargeActivity, 100)
                        }
                        RechargeActivity.TYPE_BANK -> {
                            rechargeActivity.requestPaymentMethods(true)
                        }
                        RechargeActivity.TYPE_BANK_ACCOUNT -> {
                            rechargeActivity.requestPaymentMethods(true)
                        }
                    }
                    // A click from a view id not listed in this when does nothing in mode 1.
                    ViewIdRes.fl_add_bank_account, R.id.section_frame -> {
                        rechargeActivity.openAddBankCard()
                    }
                }
            }
            2 -> {
                KeyboardUtils.hideSoftInput(rechargeActivity)
                rechargeActivity.finish()
            }
            3 -> {
                rechargeActivity.openAddBankCard()
            }
            4 -> {
                rechargeActivity.submitRecharge()
            }
            else -> {
                // The runnable is built with the activity and 16 and runs 100 ms later on
                // rechargeActivity.handler.
                rechargeActivity.handler.postDelayed(DispatchRunnable(rechargeActivity, 16), 100L)
            }
        }
    }
}
