/*
 * Turns a tap into one fixed action chosen by the integer code given at construction, such as
 * opening a web page, an Rn page or a router path, dialing a number, showing a toast, or recording
 * a click statistic before navigating. The code is read only in onClick, so a listener always does
 * the same thing and one instance can be shared by many views. Codes 0 through 27 each have a
 * named branch, and any other code falls through to the same page as code 18.
 */
package app.callback

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import app.drawee.AppUtils2 as AppUtils
import app.resources2.StringResources
import app.resources7.ResourceIds
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.event.EventPoster

/**
 * Silences warnings for parameters that the bodies never read, such as the view in most branches.
 */
@Suppress("UNUSED_PARAMETER")
class ActionClickListener2(private val type: Int) : View.OnClickListener {
    /**
     * The codes are private, so callers pass raw numbers, and a number outside 0..27 reaches the
     * else branch.
     */
    companion object {
        private const val OC_PAGE_BILL_CONTACT_US_BTN = 0
        private const val OC_PAGE_ALL_BILLS = 1
        private const val OC_PAGE_NEXT_BILL_CHECK_BTN = 2
        private const val OC_SETTING_CONTACT_US = 3
        private const val SHOP_DETAILS_FOR_OTHERS_TXN_DETAILS = 4
        private const val SHOP_DETAILS_FOR_OTHERS_MONTHLY_OVERVIEW = 5
        private const val SHOP_DETAILS_FOR_OTHERS_BALANCE = 6
        private const val CASH_LOAN_GUEST_APPLY = 7
        private const val CASH_LOAN_FAQ = 8
        private const val OC_PAGE_MANAGE_CARDS_BTN = 9
        private const val OC_INFO_DOUBLE_OPEN = 10
        private const val OC_GUIDE_CASH_OPEN_BALANCE = 11
        private const val OC_GUIDE_CASH_OPEN_LOAN_FLEXI = 12
        private const val OC_GUIDE_CASH_OPEN_CUSTOMER_SERVICE = 13
        private const val OC_GUIDE_CASH_OPEN_CREDIT_IER = 14
        private const val OC_GUIDE_CASH_OPEN_CREDIT_LIMIT = 15
        private const val OC_GUIDE_CASH_OPEN_REPAY = 16
        private const val OC_SETTING_CUSTOMER = 17
        private const val ACCOUNT_BALANCE_TO_TRANS_TERMINATE = 18
        private const val CASHBOX_CLICK_DAILY_BONUS = 19
        private const val ADD_MONEY_FAQ = 20
        private const val PRIVACY_ACCOUNT_NO = 21
        private const val UPGRADE_INTERNATIONAL = 22
        private const val CLICK_DIAL_SAFETY = 23
        private const val CREDIT_SCORE_BOOSTER = 24
        private const val POS_BIND_FAILED_CANCEL = 25
        private const val CASHBOX_DAILY_BONUS_HELP = 26
        private const val CASHBOX_CLICK_BIND_NEW_BANK_ACCOUNT = 27
    }

    private fun dispatchView(view: View) {
    }


    /**
     * Each tap runs exactly one branch, and the goToRnPage calls here pass a null bundle, so those
     * pages get no extras.
     */
    override fun onClick(view: View) {
        when(type) {
            OC_PAGE_BILL_CONTACT_US_BTN -> {
                // Only this branch passes its path through AppConfig.buildUrl, while the other
                // openUrl calls hand over a bare path.
                AppCommonUtils.openUrl(AppConfig.buildUrl("/h5/help/service?entryType=cashapphome"))
            }
            OC_PAGE_ALL_BILLS -> {
                AppCommonUtils.openUrl("/h5/help/service")
            }
            OC_PAGE_NEXT_BILL_CHECK_BTN ->{
                AppCommonUtils.openSignUpOrLogin(null, null)
            }
            OC_SETTING_CONTACT_US -> {
                AppUtils.goToRnPage(null, "LoanFlexi")
            }
            SHOP_DETAILS_FOR_OTHERS_TXN_DETAILS -> {
                // The click event is sent before navigation, so it is recorded even if the page
                // does not open.
                StatisticsUtil.getInstance().trackClickEvent(ClickEvent("BusinessLoanCreditLoanPageClick").add("module_name", "Apply").add("source", "guide"))
                AppUtils.goToRnPage(null, "BusinessLoanPre")
            }
            SHOP_DETAILS_FOR_OTHERS_MONTHLY_OVERVIEW -> {
                EventPoster.navigate("/credit_score/oc_setting_activity")
            }
            SHOP_DETAILS_FOR_OTHERS_BALANCE -> {
                StatisticsUtil.getInstance().trackClick("Me_TxnHistory_Click")
                AppUtils.jumpToPath("/main/trans_history")
            }
            CASH_LOAN_GUEST_APPLY -> {
                // Signed-in users go straight to the balance page, and everyone else is sent to
                // sign up or log in instead.
                if (BaseApplication.hasLogin()) {
                    AppUtils.jumpToPath("/account/ask_apply_for_balance")
                } else {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                }
            }
            CASH_LOAN_FAQ -> {
                StatisticsUtil.getInstance().trackClick("me_click_monthly_overview")
                AppUtils.goToRnPage(null, "MonthlyOverviewHome")
            }
            OC_PAGE_MANAGE_CARDS_BTN -> {
            }
            OC_INFO_DOUBLE_OPEN -> {
                // Codes 10, 14 and 16 all land on the home screen with its tab extra set to
                // finance.
                com.horcrux.svg.ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
            }
            OC_GUIDE_CASH_OPEN_BALANCE -> {
            }
            OC_GUIDE_CASH_OPEN_LOAN_FLEXI -> {
                AppCommonUtils.openUrl("/cashbox/fixed-savings/security-guaranteed")
            }
            OC_GUIDE_CASH_OPEN_CUSTOMER_SERVICE -> {
                // The number is URI-encoded first, so characters such as + or # are escaped. Any
                // exception from reading the resource or dialing is caught and shown as a long
                // toast from the no-dial resource.
                try {
                    val phone = view.context.getString(ResourceIds.cs_mi_standalone_service_phone)
                    PhoneUtils.dial(Uri.encode(phone))
                } catch (ignore: Exception) {
                    ToastUtils.showLong(
                        view.context.getString(ResourceIds.cs_mi_no_dial_application)
                    )
                }
            }
            OC_GUIDE_CASH_OPEN_CREDIT_IER -> {
                com.horcrux.svg.ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
            }
            OC_GUIDE_CASH_OPEN_CREDIT_LIMIT -> {
                EventPoster.navigate("/credit_score/oc_main_activity")
            }
            OC_GUIDE_CASH_OPEN_REPAY -> {
                com.horcrux.svg.ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
            }
            OC_SETTING_CUSTOMER -> {
            }
            ACCOUNT_BALANCE_TO_TRANS_TERMINATE -> {
                AppCommonUtils.openUrl("/compensation/#/home")
            }
            CASHBOX_CLICK_DAILY_BONUS-> {
                AppUtils.goToRnPage(null, "Coupon")
            }
            ADD_MONEY_FAQ -> {
                StatisticsUtil.getInstance().trackClick("AddMoney_FAQ_Click")
                AppCommonUtils.openUrl("/h5/faq/faqList?id=104")
            }
            PRIVACY_ACCOUNT_NO -> {
                AppUtils.jumpToPath("/account/privacy_account_no_settings")
            }
            UPGRADE_INTERNATIONAL -> {
                EventPoster.navigate("/account/upgrade")
            }
            CLICK_DIAL_SAFETY -> {
                // The tapped text is the number to call; it is normalized before the dialer
                // opens, as the other dial actions do. An empty text dials nothing.
                val number = (view as? TextView)?.text?.toString()
                if (!number.isNullOrEmpty()) {
                    PhoneUtils.dial(AppCommonUtils.normalizePhoneNumber(number))
                }
            }
            CREDIT_SCORE_BOOSTER -> {
            }
            POS_BIND_FAILED_CANCEL -> {
                // This code only shows the network-connection tip.
                ToastUtils.showLong(StringResources.qt_network_connection_tips)
            }
            CASHBOX_DAILY_BONUS_HELP -> {
                AppUtils.goToRnPage(null, "Coupon")
            }
            CASHBOX_CLICK_BIND_NEW_BANK_ACCOUNT -> {
                // Opens the bind-account route through ARouter and passes extra_type 2 as an int
                // extra.
                ARouter.getInstance().build("/coreImpl/bind_new_bank_account")
                    .withInt(
                        "extra_type",
                        2
                    )
                    .navigation()
            }
            else -> {
                // Unknown codes open the same compensation page as code 18 rather than doing
                // nothing.
                AppCommonUtils.openUrl("/compensation/#/home")
            }
        }

    }
}
