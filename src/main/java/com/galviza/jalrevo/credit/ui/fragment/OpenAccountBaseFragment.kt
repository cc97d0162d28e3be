/*
 * Holds the account-opening state that subclasses share and moves it through a route list to a
 * final open or upgrade request. automaticOpen starts an apply session. handleRoute picks the
 * starting index from the first entry of routerList, asking for phone and coarse location
 * permissions first when a remote flag allows it. proceedToApply then either opens the apply page
 * with the state as JSON or, once no route is left, calls openOrUpgrade. openOrUpgrade sends one
 * of two request chains chosen by loanProductType to OpenAccountObserver, and navigateResult picks
 * the result page.
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.text.TextUtils
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import app.cache.CreditRepository
import app.callback.OpenAccountObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.resp.CLInitData
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData
import com.galviza.jalrevo.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.log.Logger
import app.drawee.AppUtils2 as AppUtils
import app.util.AmountParser
import app.util.HandlerWrapper

abstract class OpenAccountBaseFragment : OcBaseFragment() {
    /**
     * initData, applyId and productCode start as null and are not set here. startApplyPage and
     * openOrUpgrade send whatever they hold at call time, null included.
     */
    var initData: CLInitData? = null
    var applyId: String? = null
    var productCode: String? = null
    /**
     * Sent as the channel both in the CLInitReq of automaticOpen and in the OcApplyData of
     * startApplyPage.
     */
    val channel: String = "OTHER"

    // 当前贷款产品类型（用于区分流程） 初始=现金贷
    var loanProductType = "CASH_LOAN"
    val remark = ""
    /**
     * Only handleRoute changes it here. It is 1 when the first route is the permission route and 0
     * otherwise, and proceedToApply compares it with routerList.size.
     */
    var currentRouterIndex = 0
    val status: Int? = -1
    /**
     * Serialised into OcApplyData by startApplyPage. handleRoute reads index 0, so the list must
     * not be empty when handleRoute runs.
     */
    val routerList = ArrayList<OcRouterDetail>()
    val resultList = ArrayList<String>()

    /**
     * Registered in a field initializer, because the Activity Result API needs registration before
     * the fragment starts. The callback logs the result map and calls proceedToApply whether or
     * not any permission was granted.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        Logger.log(TAG, Log.DEBUG, "GPS permission result: $permissions")
        proceedToApply()
    }

    /**
     * Example: with three routes and index 1, the apply page opens at index 1. With only the
     * permission route, the index is 1, so 1 < 1 fails and openOrUpgrade runs at once.
     */
    fun proceedToApply() {
        if (routerList.isNotEmpty() && currentRouterIndex < routerList.size) {
            showLoadingDialog(false)
            startApplyPage("/credit_score/oc_start_apply_activity")
        } else {
            openOrUpgrade()
        }
    }

    /**
     * Gson is taken by casting HandlerWrapper's target, so a target of any other type throws
     * ClassCastException. routerList and resultList travel as JSON inside oc_apply_data, while the
     * index and business type are separate extras.
     */
    fun startApplyPage(path: String) {
        ARouter.getInstance()
            .build(path)
            .withInt("oc_current_router_index", currentRouterIndex)
            .withString("oc_business_type", loanProductType)
            .withString(
                "oc_apply_data",
                (HandlerWrapper.getInstance().target as Gson).toJson(
                    OcApplyData(
                        channel,
                        2,
                        applyId,
                        remark,
                        initData?.sceneType,
                        false,
                        false,
                        productCode,
                        loanProductType,
                        routerList,
                        resultList
                    )
                )
            )
            .navigation()
    }

    /**
     * Opens the account from the guide's "open" button: the apply session is created first, and
     * OpenAccountObserver's session mode then stores it, asks for the route list and routes on (as
     * the cash guide's open button does through its own subscriber).
     */
    fun automaticOpen() {
        Logger.log(TAG, Log.DEBUG, "automaticOpen >>> loanProductType=$loanProductType")
        showLoadingDialog(true)
        CreditRepository.getInstance().creditApi.clInitApply(
            CLInitReq(channel, loanProductType, CLInitReq.APPLY_SOURCE_JALREVO, null, false)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OpenAccountObserver(this, OpenAccountObserver.MODE_CL_SESSION))
    }

    fun openOrUpgrade() {
        Logger.log(TAG, Log.DEBUG, "openOrUpgrade >>>")
        when (loanProductType) {
            "CASH_LOAN", "CASH_INSTANT_LOAN" -> {
                // Sign status is queried first. flatMap, on the IO thread, then calls openAccount
                // with a card number: the first bank card's cardNo when bankCardList has entries,
                // otherwise the response's own cardNo.
                CreditRepository.getInstance().creditApi.querySignStatus(loanProductType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap {
                        return@flatMap CreditRepository.getInstance().creditApi.openAccount(
                            applyId, if (it.bankCardList.isNullOrEmpty()) {
                                it.cardNo
                            } else {
                                it.bankCardList?.firstOrNull()?.cardNo
                            }, loanProductType
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OpenAccountObserver(this, 2))
            }
            else -> {
                // Every other type, INSTALLMENT_LOAN included, goes straight to
                // installmentRaiseAmountV2 with a null second argument and no sign-status query.
                CreditRepository.getInstance().creditApi.installmentRaiseAmountV2(
                    applyId, null, loanProductType
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OpenAccountObserver(this, 3))
            }
        }
    }

    /**
     * Only "CASH_LOAN" gets "flexi cash"; "CASH_INSTANT_LOAN" and every other type get "flexi".
     */
    fun getProductLabel() = when (loanProductType) {
        "CASH_LOAN" -> "flexi cash"
        else -> "flexi"
    }

    companion object {
        @JvmStatic
        fun navigateResult(fragment: OpenAccountBaseFragment, data: CLOpenAccountData) {
            // 跳转结果页
            if (fragment.initData?.sceneType == 1 || fragment.initData?.sceneType == 0) {
                AppUtils.goToRnPage(null, "CreditBindSuccess")
            } else {
                // The installment type gets the upgrade result page, and every other type gets the
                // open result page. Both receive the data as JSON along with the product type.
                ARouter.getInstance().build(
                    if (fragment.loanProductType == "INSTALLMENT_LOAN") {
                        "/credit_score/ol_upgrade_installment_result_activity"
                    } else {
                        "/credit_score/ol_open_result_activity"
                    }
                )
                    .withString("cl_open_result", (HandlerWrapper.getInstance().target as Gson).toJson(data))
                    .withString("cl_loan_product_type", fragment.loanProductType)
                    .navigation()
            }
        }

        @JvmStatic
        fun getBindTimes(): Int {
            var times = 0
            // Example: a stored "x_4" splits into ["x", "4"] and returns 4, and "a_2_9" returns 2
            // because only the second segment is parsed. A value without an underscore returns 0
            // with no parsing.
            val timeStr = SPUtils.get().getString("credit_bind_times")
            if (timeStr.contains("_")) {
                times = AmountParser.parseInt(
                    TextUtils.split(timeStr, "_")[1]
                )
            }
            return times
        }

        @JvmStatic
        fun handleRoute(fragment: OpenAccountBaseFragment) {
            Logger.log(fragment.TAG, Log.DEBUG, "handleRouteInner >>>")
            // Throws IndexOutOfBoundsException when routerList is empty; only this first route is
            // checked.
            val currentRouter: OcRouterDetail? = fragment.routerList[0]
            if (currentRouter?.routePath == "oc_permission_router") {
                // Index 1 skips the permission route, so the apply page starts from the route
                // after it.
                fragment.currentRouterIndex = 1
                // The remote flag is read only once Firebase is initialized. Otherwise it counts
                // as false and no permission is requested.
                val fbBoolean = if (BaseApplication.isFirebaseInitialized()) {
                    FirebaseRemoteConfig.getInstance()
                        .getBoolean("featureOpenPermission")
                } else {
                    false
                }
                if (!fbBoolean) {
                    fragment.proceedToApply()
                    return
                }
                // In this path proceedToApply runs from the launcher callback after the user
                // answers, not here.
                fragment.permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            } else {
                fragment.currentRouterIndex = 0
                fragment.proceedToApply()
            }
        }
    }
}
