/*
 * Handles clicks on the cash box campaign screen, where the type fixed at construction picks one
 * of three actions. One sends an account-opening request. One navigates to the deposit/withdraw
 * route and closes the activity. The last sends a coupon order request, but only after the consent
 * box is checked. Requests go through AppToolkit.runRequest with the activity's view model and one
 * of its result holders, so their outcomes land in that holder and not in this listener.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import app.cashbox.CreateCashBoxCouponOrder
import app.cashbox.OpenCashBoxAccount
import com.galviza.jalrevo.valrebex.R
import app.util.StatisticsUtil
import app.view.showContextToast
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.valrebex.bean.CouponRecord
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxCampaignViewModel

internal class CashBoxCampaignClickListener(
    private val activity: CashBoxCampaignMainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any type other than 0 or 1 falls to the coupon branch, so a listener built with 2 or -1
        // behaves the same way.
        when (type) {
            0 -> {
                StatisticsUtil.getInstance().trackEvent("CashBoxActivity_OpenNow_Click")
                val model: CashBoxCampaignViewModel = activity.viewModel
                AppToolkit.runRequest(model, OpenCashBoxAccount(1, null), model.openAccountResult, 0L, false, false, 28)
            }
            // finish() is chained after navigation() returns, so the activity closes only once the
            // route has been requested.
            1 ->
                ARouter.getInstance().build("/manage_money/cash_box_deposit_withdraw_activity")
                    .withInt("cash_box_type", 1)
                    .withBoolean("from_activity", true).navigation().apply { activity.finish() }
            else -> {
                StatisticsUtil.getInstance().trackEvent("CashBoxActivity_UseNow_Click")
                // Without consent, the only effect is a toast, and no request is sent.
                if (!activity.consentCheckBox.value.isChecked) {
                    showContextToast(activity,
                        activity.getString(R.string.mm_read_cconsent_agreement))
                } else {
                    val model: CashBoxCampaignViewModel = activity.viewModel
                    // couponRecord may be null, and in that case the order request receives a null
                    // couponId.
                    val record: CouponRecord? = activity.couponRecord
                    AppToolkit.runRequest(model, CreateCashBoxCouponOrder(record?.couponId, model, null), model.couponOrderResult, 0L,
                        false, false, 28)
                }
            }
        }
    }

}
