/*
 * Dispatches clicks on the airtime top-up screen by the action code given at construction. Code 0
 * opens the contact picker from the contacts icon. Codes 1 and 2 open the top-up record screen for
 * logged-in users, and code 2 sends other users to sign-up or login. Any other code checks the
 * entered amount against the selected bean's limits before calling the fragment's couponCode.
 * Results go back through the fragment's error display and through its shared fields
 * selectedAmount and pendingRequest.
 */
package airtime.topup

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.airtime.ui.TopUpRecordActivity
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.IdResources
import app.resources9.CoreResourceRefs
import app.event.EventPoster
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil

class TopUpClickListener(
    private val fragment: TopUpAirtimeByNgFragment,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Other view ids under action 0 do nothing.
                if (v.id == IdResources.iv_contacts) {
                    val postcard = ARouter.getInstance().build("/contact/all").withString("orderType", "0").withString("transType", "04")
                    CommonUtils.navigationForResult(ARouter.getInstance(), fragment, postcard, 1810)
                    StatisticsUtil.getInstance().trackClick("PPay_Airtime_Btn_Contacts")
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("airtime_recharge_info_page_element_click").add("module_name", "Fund Area").add("element_name", "Contact")
                    )
                    return
                }
            }
            1 -> {
                // A logged-out user gets no response here, unlike with action 2.
                if (BaseApplication.hasLogin()) {
                    fragment.context?.let { TopUpRecordActivity.start(it) }
                    return
                }
                return
            }
            2 -> {
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                    return
                } else {
                    fragment.context?.let { TopUpRecordActivity.start(it) }
                    return
                }
            }
            else -> {
                // A missing input reads as 0, which always fails the minimum check.
                fragment.selectedAmount = fragment.amountInput?.longAmount ?: 0L
                // The bean can raise the floor but not lower it: a bean minimum of 3000 gives
                // 5000, and one of 10000 gives 10000.
                val minAmount = maxOf(5000L, fragment.selectedBean?.minAmount ?: 5000L)
                if (fragment.selectedAmount < minAmount) {
                    fragment.showAmountError(fragment.getString(CoreResourceRefs.core_msg_amount_above_desc, CommonUtils.formatCurrency(minAmount, true)))
                    return
                }
                // The bean can only lower the ceiling: a maximum of 80000000 is capped at
                // 50000000, and one of 200000 stays 200000.
                val maxAmount = minOf(50000000L, fragment.selectedBean?.maxAmount ?: 50000000L)
                if (fragment.selectedAmount > maxAmount) {
                    fragment.showAmountError(fragment.getString(CoreResourceRefs.core_msg_amount_below_desc, CommonUtils.formatCurrency(maxAmount, true)))
                    return
                }
                // The error is cleared once the limits pass, even when the processing or
                // rapid-click guards then stop the click.
                fragment.showAmountError("")
                if (fragment.isProcessing()) {
                    return
                }
                fragment.amountInput?.clearFocus()
                fragment.pendingRequest = null
                if (CommonUtils.isRapidClick()) {
                    return
                }
                // With no selected bean, a valid amount leads to no further action; a suspended
                // bean calls couponCode(3) without the pay tracking.
                fragment.selectedBean?.let { info ->
                    if (info.suspend == true) {
                        fragment.couponCode(3)
                    } else {
                        fragment.couponCode()
                        StatisticsUtil.getInstance().trackClickEvent(ClickEvent("airtime_recharge_info_page_element_click").add("module_name", "Fund Area").add("element_name", "Pay"))
                        StatisticsUtil.getInstance().trackClickEvent(
                            EventPoster.newEvent("airtime_recharge_info_page_element_click", "module_name", "Fund Area-Pay")
                                .add("element_name", fragment.amountInput?.amountString)
                        )
                        StatisticsUtil.getInstance().trackClick("Airtime_click_Confirm")
                    }
                }
            }
        }
    }
}
