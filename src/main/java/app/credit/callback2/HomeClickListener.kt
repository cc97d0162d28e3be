/*
 * Maps an integer code, fixed at construction, to one navigation or tracking action that runs on
 * each click. Every case calls static helpers directly, so the listener keeps no state beyond the
 * code itself. Most cases open a route, a React Native page name or a URL, and some also record an
 * analytics click. Codes 15, 10 and any code not listed are guarded by
 * CommonUtils.isRepeatedClick, so a fast second tap does nothing; the other codes run on every
 * tap.
 */
package app.credit.callback2

import android.os.Bundle
import android.view.View
import app.drawee.AppUtils2
import app.event.EventPoster
import logging.Logger2
import app.util.CommonUtils
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.util.MainUtils

/**
 * Click handler shared by several screens; [clickType] selects the action.
 */
class HomeClickListener(
    private val clickType: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored and only clickType decides the outcome, so one instance can be
     * attached to several views.
     */
    override fun onClick(v: View) {
        when (clickType) {
            // Codes 0, 1 and 2 all open the same customer service entry with the "flexihome"
            // argument.
            0 -> AppUtils2.goToCustomerService("flexihome")
            15 -> {
                // The URL open and its tracking call are skipped together when the click counts as
                // a repeat.
                if (!CommonUtils.isRepeatedClick()) {
                    AppCommonUtils.openUrl("/single-page/airtime-group-purchase/home")
                    StatisticsUtil.getInstance().trackClick("AirtimeGoupPurchaseSaleHomeClick")
                }
            }

            10 -> {
                if (!CommonUtils.isRepeatedClick()) {
                    ARouter.getInstance().build("/airtime/airtime_schedule_topup_task_manager").navigation()
                    StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Homepage_Add_Number")
                }
            }

            20 -> {
                EventPoster.routeTo("/credit_score/oc_feedback_activity")
            }

            8 -> {
                AppUtils2.goToRnPage(null, "FinanceManager")
            }

            9 -> {
                EventPoster.routeTo("/credit_score/oc_overpayment_activity")
            }

            7 -> {
                // Logs at level 3, then builds the bundle read by the shared agreement page: a
                // shown title, the OK_CARD product and a one-element agreement type array; code 6
                // differs only in its title and agreement type.
                Logger2.log("LoanAgreementHelper", 3, "gotoPrivacyPolicy >>> loanProduct=OK_CARD")
                val bundle = Bundle()
                bundle.putBoolean("showTitle", true)
                bundle.putString("title", "Privacy Policy")
                bundle.putString("loanProduct", "OK_CARD")
                bundle.putStringArray("agreementTypes", arrayOf("PRIVACY_AGREEMENT"))
                AppUtils2.goToRnPage(bundle, "AgreementCommonPage")
            }

            6 -> {
                Logger2.log("LoanAgreementHelper", 3, "gotoTermsAndConditions >>> loanProduct=OK_CARD")
                val bundle = Bundle()
                bundle.putBoolean("showTitle", true)
                bundle.putString("title", "Terms And Conditions")
                bundle.putString("loanProduct", "OK_CARD")
                bundle.putStringArray("agreementTypes", arrayOf("TERMS_AND_CONDITIONS"))
                AppUtils2.goToRnPage(bundle, "AgreementCommonPage")
            }

            5 -> {
                AppUtils2.goToRnPage(null, "LoanAutomaticallyRepayment")
            }

            12 -> {
                // Records which module was tapped, "Change Biller", without navigating anywhere.
                EventPoster.trackEvent(
                    "airtime_recharge_info_page_element_click",
                    "module_name",
                    "Change Biller",
                    StatisticsUtil.getInstance()
                )
            }

            11 -> {
                // The USSD route page receives transType "04", and the button click is tracked
                // after navigation is started.
                ARouter.getInstance().build("/airtime/ussd_top_up_route_page")
                    .withString("transType", "04").navigation()
                StatisticsUtil.getInstance().trackClick("Airtime_Homepage_USSD_Dail_Button")
            }

            1 -> {
                AppUtils2.goToCustomerService("flexihome")
            }

            3 -> AppUtils2.jumpToPath("/credit_score/unfreeze_activity")
            // Code 13 is matched but does nothing, so it does not fall through to the
            // refer-and-earn default.
            13 -> {}
            19 -> {
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("home_page_element_click").add("module_name", "Message center")
                )
                AppUtils2.jumpToPath("/main/messages_and_notifications")
            }

            18 -> {
                EventPoster.routeTo("/account/login")
            }

            // Login is opened with a return URI that points back to the home invest tab after
            // signing in.
            16 -> MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
            17 -> {
                StatisticsUtil.getInstance().trackClick("FinanceTab_FixedSavings_More_Click")
                ARouter.getInstance().build("/manage_money/loading_activity").navigation()
            }

            14 -> {
                // The page is opened before the click is tracked, whereas code 17 tracks first and
                // then navigates.
                AppUtils2.goToRnPage(null, "PalmPrize")
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("PalmPrize")
                        .add("event_type", "Click_Event")
                        .add("element_name", "PalmPrize_Reward_More")
                )
            }

            2 -> {
                AppUtils2.goToCustomerService("flexihome")
            }

            4 -> AppCommonUtils.gotoHome(null)
            else -> {
                // Any code not listed above, such as 21 or -1, lands here and opens the
                // refer-and-earn homepage when the click is not a repeat.
                if (!CommonUtils.isRepeatedClick()) {
                    AppUtils2.jumpToPath("/refer_earn/homepage")
                }
            }
        }
    }
}
