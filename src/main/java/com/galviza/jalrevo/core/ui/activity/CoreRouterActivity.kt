/*
 * Handles incoming ACTION_VIEW deep links, forwards each one to an ARouter page and then closes
 * itself. processLogic branches on the URI host. One host hands the intent to the account module,
 * and another rebuilds a transfer-to-bank route. Any other host is matched by its pageId query
 * parameter against the routes table. For a table match, buildQuery turns the URI query into a
 * parameter string, which is joined with the entry's fixed parameters into an arouter:/ route.
 * That route is either started directly or passed to the sign-up/login flow when the entry needs a
 * login the user lacks. processLogic always ends by calling finish().
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util.AppCommonUtils
import app.util.StatisticsUtil as Analytics
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.apm.inf.IgnoreAppStartTimeTrack
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.SafeLockCheck
import com.galviza.jalrevo.core.provider.IAccountModule
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.util.ActivityUtils

class CoreRouterActivity : BaseActivity(), SafeLockCheck, IgnoreAppStartTimeTrack {

    /**
     * Deep-link table read by processLogic. Lookup is a linear scan that stops at the first entry
     * whose index equals pageId, so a repeated pageId would hide later entries. Several ids share
     * one router: 13 and 58 both open /common/webview, and 30 and 44 both open
     * /credit_score/cl_main_activity. They differ only in how processLogic treats them, and only
     * 13 gets the linkUrl handling.
     */
    val routes = arrayOf(
        // needLogin, pageId, description, router, parameters

        // PayBill WaterUtility
        DeepLinkItem(
            true, "3", "water",
            "/quick_teller/bill_payment_home",
            "extra_type=0"
        ),

        // PayBill ElectricityUtility
        DeepLinkItem(
            true, "4", "electricity",
            "/quick_teller/bill_payment_home",
            "extra_type=1"
        ),

        // PayBill TV
        DeepLinkItem(
            true, "5", "tv",
            "/quick_teller/bill_payment_home",
            "extra_type=2"
        ),

        // BuyBundle
        DeepLinkItem(
            true, "6", "bundle",
            "/quick_teller/buy_bundle_ng", ""
        ),

        // Betting
        DeepLinkItem(
            true, "7", "betting",
            "/quick_teller/betting_home", ""
        ),

        // InternetUtility
        DeepLinkItem(
            true, "8", "Internet",
            "/quick_teller/bill_payment_home",
            "extra_type=5"
        ),

        // BuyAirtime
        DeepLinkItem(
            true, "9", "airtime",
            "/airtime/top_up_airtime", ""
        ),

        // WebView
        DeepLinkItem(
            true, "13", "WebView",
            "/common/webview", "deeplink=true"
        ),

        // SendMoney
        DeepLinkItem(
            true, "14", "Send Money",
            "/send/money", ""
        ),
        // QRScan
        DeepLinkItem(
            true, "15", "QR scan",
            "/qrcode/scan", ""
        ),
        // Profile
        DeepLinkItem(
            true, "16", "Me",
            "/main/personal_info", ""
        ),
        // Mall Order Detail
        DeepLinkItem(
            true, "19", "Mall shipping detail",
            "/coreImpl/expressage_infomation", "orderType=1I"
        ),
        // OkCard Home Activity
        DeepLinkItem(
            true, "22", "OkCard Home",
            "/credit_score/oc_main_activity", ""
        ),

        DeepLinkItem(
            false, "25", "launch Home page with specific page",
            "/main/home", ""
        ),

        DeepLinkItem(
            true, "27", "Refer & Earn",
            "/refer_earn/homepage", ""
        ),
        DeepLinkItem(
            true, "28", "Pay Bills",
            "/app/life_bill_payment_page", ""
        ),
        DeepLinkItem(
            true, "29", "Billing cycle",
            "/credit_score/oc_all_bill_activity", ""
        ),
        DeepLinkItem(
            true, "30", "Flexi Cash",
            "/credit_score/cl_main_activity", ""
        ),
        DeepLinkItem(
            true, "32", "Flex Protocol",
            "/credit_score/oc_protocol_activity", ""
        ),
        DeepLinkItem(
            true, "33", "Flex Cash Protocol",
            "/credit_score/cl_protocol_activity", ""
        ),
        DeepLinkItem(
            true, "35", "To Bank",
            "/sm/trans_to_bank", ""
        ),
        // Exchange Cash
        DeepLinkItem(
            true, "42", "Exchange Cash Home",
            "/p2p/exchange_cash", ""
        ),
        // flexi and cash all bill page
        DeepLinkItem(
            true, "43", "flexi and cash all bill page",
            "/credit_score/oc_total_bill_activity", ""
        ),
        // flexi cash home
        DeepLinkItem(
            true, "44", "Flexi cash Home",
            "/credit_score/cl_main_activity", ""
        ),
        DeepLinkItem(
            true, "46", "PayShop Home",
            "/credit_score/bind_merchant", ""
        ),
        // withdraw home
        DeepLinkItem(
            true, "47", "Withdraw Home",
            "/cashout/withdraw_home", ""
        ),
        // cash box home
        DeepLinkItem(
            true, "48", "CashBox Home",
            "/manage_money/cash_box_main_activity", ""
        ),
        // bill history
        DeepLinkItem(
            true, "49", "Bill History",
            "/credit_score/oc_bill_history_activity", ""
        ),

        // transaction history
        DeepLinkItem(
            true, "50", "Transaction History",
            "/main/trans_history", ""
        ),
        DeepLinkItem(
            true, "51", "Flexi Repay Order Detail",
            "/credit_score/oc_repay_order_detail_activity", ""
        ),
        DeepLinkItem(
            true, "52", "Flexi Cash Loan Records",
            "/credit_score/cl_record_activity", ""
        ),
        // cashbox campaign page
        DeepLinkItem(
            true, "55", "CashBox Campaign",
            "/manage_money/cash_box_campaign_activity", ""
        ),
        DeepLinkItem(
            false, "56", "Sign up",
            "/account/signup", ""
        ),
        DeepLinkItem(
            false, "57", "Log in",
            "/account/login", ""
        ),
        DeepLinkItem(
            true, "58", "WebView_v2",
            "/common/webview", "deeplink=true"
        ),
        DeepLinkItem(
            true, "99", "RN Home",
            "/coreImpl/rn_host", ""
        ),
        DeepLinkItem(
            true, "100", "SignUpSuccess",
            "/account/sign_up_success", ""
        ),
        DeepLinkItem(
            true, "101", "InstallmentCashOpen",
            "/credit_score/cs_cl_upgrade_activity",
            ""
        ),
        DeepLinkItem(
            true, "102", "DarkModeSetting",
            "/main/dark_mode_setting",
            ""
        ),
        DeepLinkItem(
            true, "103", "TransferDetail",
            "/smorder/detail",
            ""
        ),
        DeepLinkItem(
            true, "104", "TransferToAcmeInput",
            "/sm/jalrevo_personal_transfer",
            ""
        ),
        DeepLinkItem(
            true, "105", "WithdrawInputAmount",
            "/cash_in_out/withdraw_input_amount",
            ""
        ),
        DeepLinkItem(
            true, "106", "PayShopInputAmount",
            "/credit_score/pay_shop_input_amount",
            ""
        ),
        DeepLinkItem(
            true, "107", "FixedSavings",
            "/manage_money/loading_activity",
            ""
        ),
        DeepLinkItem(
            true, "108", "QuickBetting",
            "/quick_teller/betting_quickbet_create",
            ""
        ),
        DeepLinkItem(
            true, "109", "MobileInstallment",
            "/credit_score/oc_home_mobile_installment_standalone_activity",
            ""
        ),
    )

    override fun getLayoutId(): Int {
        requestLayoutFullScreen()
        return 0
    }

    override fun initStatusBar() {
        initStatusBar(true)
    }

    /**
     * All the work happens in processLogic, so nothing is loaded here.
     */
    override fun initData() {}

    override fun processLogic(savedInstanceState: Bundle?) {
        // Only VIEW intents are routed; any other intent goes straight to finish() with no
        // navigation and no analytics call.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            uri?.apply {
                when (host) {
                    "links.example" -> {
                        // The account module is looked up through ARouter and receives the raw
                        // intent; if no provider is returned, the safe call skips it and the
                        // activity just finishes.
                        ARouter.getInstance().navigation(IAccountModule::class.java)?.initAppsFlyer(intent)
                        finish()
                    }
                    "mt.tb" -> {
                        val queryString = buildQuery(this)
                        val targetBankPathBuilder = StringBuilder("arouter://sm/trans_to_bank")
                        if(queryString?.isNotEmpty()==true) {
                            targetBankPathBuilder.append("?").append(queryString)
                        }

                        val targetIntent = IntentFactory.createIntent(
                            this@CoreRouterActivity,
                            targetBankPathBuilder.toString()
                        )
                        ActivityUtils.startActivity(
                            this@CoreRouterActivity,
                            targetIntent
                        )
                    }
                    else -> {
                        // If pageId is missing or empty, or matches no entry, router stays null,
                        // so nothing is opened and the activity only finishes.
                        var router: DeepLinkItem? = null
                        val pageId = getQueryParameter("pageId")
                        if (!TextUtils.isEmpty(pageId)) {
                            for (item in routes) {
                                if (item.index == pageId) {
                                    router = item
                                    break
                                }
                            }
                        }
                        if (router != null) {
                            val index = router.index
                            // Sign up (56) and log in (57) are skipped for a signed-in user, who
                            // is sent home instead. return@apply leaves only the URI block, so the
                            // analytics call and finish() below still run.
                            if ((index == "56" || index == "57") && BaseApplication.hasLogin()) {
                                AppCommonUtils.gotoHome(null)
                                return@apply
                            }

                            //设置uri参数部分（获取通过uri传入的参数）
                            val queryBuilder = buildQuery(this)
                            val queryString =
                                if (TextUtils.isEmpty(queryBuilder) && TextUtils.isEmpty(router.parameters))
                                    StringBuilder("arouter:/").append(router.router).toString()
                                else if (TextUtils.isEmpty(queryBuilder))
                                    StringBuilder("arouter:/").append(router.router).append("?").append(router.parameters).toString()
                                else if (TextUtils.isEmpty(router.parameters))
                                    StringBuilder("arouter:/").append(router.router)
                                        .append("?").append(queryBuilder).toString()
                                else StringBuilder("arouter:/").append(router.router).append("?").append(queryBuilder)
                                    .append("&").append(router.parameters).toString()

                            //未登录（需要处理不需要登录的业务逻辑）
                            if (router.needLogin && !BaseApplication.hasLogin()) {
                                AppCommonUtils.openSignUpOrLogin("deeplink", queryString)
                            } else {//已登录/或不需要登录
                                // IntentFactory resolves the arouter route string into an Intent;
                                // a null result means no target was found, and the code below
                                // falls back to the home screen.
                                val targetIntent = IntentFactory.createIntent(
                                    this@CoreRouterActivity,
                                    queryString
                                )
                                // Only pageId 13 gets this step: a linkUrl extra on the resolved
                                // intent is also copied under url, and linkUrl is left in place.
                                // Entry 58 opens the same route but skips the copy.
                                if (index == "13" && targetIntent != null) {
                                    // 需要特殊处理的
                                    val targetUrl = targetIntent.getStringExtra("linkUrl")
                                    if (targetUrl != null && !TextUtils.isEmpty(targetUrl)) {
                                        targetIntent.putExtra("url", targetUrl)
                                    }
                                }
                                if (targetIntent != null) {
                                    ActivityUtils.startActivity(this@CoreRouterActivity, targetIntent, *arrayOf<View>())
                                } else {
                                    //没有监听到跳转路径就默认跳转到首页
                                    AppCommonUtils.gotoHome(null)
                                }
                            }
                        }
                    }
                }
            }
            // Runs for every VIEW intent, whichever branch handled it, including both special
            // hosts and unmatched pageIds.
            Analytics.handleDeepLink(intent)
        }
        // Reached on every path, including non-VIEW intents; for the links.example host this is
        // the second finish() call.
        finish()
    }

    override fun setupView() {
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, ColorIds.transparent_30)))
    }

    override fun ignoreLock(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun buildQuery(uri: Uri): String? {
            val query = StringBuilder()
            val paramsMap: Map<String, String?>
            val part1 = uri.toString()
            if (TextUtils.isEmpty(part1) || !part1.contains("?"))
                paramsMap = HashMap()
            else
                paramsMap = IntentFactory.parseQueryParams(part1.substring(part1.indexOf("?") + 1))
            for (key in paramsMap.keys) {
                // keys prefixed with "A_" are passed on without the prefix
                if (key.startsWith("A_") && key.length > 2) {
                    query.append(key.substring(2))
                } else {
                    query.append(key)
                }
                query.append('=')
                    .append(paramsMap[key]).append("&")
            }
            // Drops the & added after the last pair; an empty map leaves the builder empty, so
            // null is returned.
            if (query.length > 1) {
                return query.substring(0, query.length - 1)
            }
            return null
        }

    }
}
