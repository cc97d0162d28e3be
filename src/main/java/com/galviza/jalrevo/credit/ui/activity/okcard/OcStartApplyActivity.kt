/*
 * Acts as a transparent dispatcher for one step of an apply flow. processLogic takes the route at
 * currentRouterIndex from routeList and switches on its URI path. Depending on the path, it starts
 * a verification callback, fires a view-model request, opens a named page with apply parameters,
 * asks for permissions, or forwards through ARouter. Forwarded routes are started for result with
 * request code 1000, and a result code of 1001 closes this activity.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import app.credit.loan.OneLoopDataFetcher
import app.credit.loan.SkipOneLoopQuery
import logging.Logger2
import app.drawee.AppUtils2
import app.resources7.ResourceIds
import app.util.IntentFactory
import app.view.showContextToast

@Route(
    path = "/credit_score/oc_start_apply_activity",
    name = "Credit OC开始授信页"
)
class OcStartApplyActivity : OcApplyBaseActivity() {

    private var resumedOnce = false

    /**
     * Returns 0 as the layout id and makes the full-screen layout request at the point the base
     * class asks for the layout.
     */
    override fun getLayoutId(): Int {
        requestLayoutFullScreen()
        return 0
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(true)
        // A transparent window background keeps whatever lies behind this window visible.
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, ColorIds.transparent)))
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        // The first resume passes through; every later one finishes the activity unless
        // needsRefresh is true. For example, coming back from a launched page with needsRefresh
        // false finds resumedOnce true and calls finish.
        if (resumedOnce && !needsRefresh) {
            super.onResume()
            finish()
        } else {
            super.onResume()
        }
        resumedOnce = true
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val routeList = routeList
        // A null or empty route list leaves nothing to dispatch, so the activity closes at once.
        if (routeList == null || routeList.isEmpty()) {
            finish()
            return
        }

        // The index must lie in 0 until size. With 3 routes, indices 0 to 2 dispatch and 3 falls
        // to the error toast below.
        if (currentRouterIndex >= 0 && currentRouterIndex < routeList.size) {
            val routerDetail = routeList[currentRouterIndex]
            val routePath = routerDetail?.routePath
            if (routePath == null) {
                showContextToast(this, "Unknown error")
                finish()
            } else {
                val uri = Uri.parse(routePath)
                Logger2.log(this.TAG, 3, arrayOf("checkRouter >>> " + uri.getPath()))
                // Only the URI path is matched, so a query string does not change the branch.
                // Values without a scheme, such as oc_bank_auth_router, parse as relative URIs
                // whose path is the whole value before any query.
                when (uri.getPath()) {
                    "/coreImpl/add_new_card" -> {
                        startVerifyInfo(OcStartApplyBankCardCallback(this, routePath))
                    }

                    "/coreImpl/use_new_card" -> {
                        startVerifyInfo(OcStartApplyBankCardCallback(this, routePath))
                    }

                    "/coreImpl/bind_new_bank_account" -> {
                        startVerifyInfo(OcStartApplyBankCardRetryCallback(this, routePath))
                    }

                    "/account/upgrade" -> {
                        startVerifyInfo(OcStartApplyBvnCallback(this, routePath))
                    }

                    "/credit_score/all_operate_one_loop_activity" -> {
                        // The callback is stored in skipLoopCallback and the loading dialog is
                        // shown before the request starts; the result is written to the view
                        // model's skipOneLoopData.
                        val callback = OcSkipLoopCallback(this, routePath)
                        showLoadingDialog(true)
                        skipLoopCallback = callback
                        val model = viewModel
                        AppToolkit.runRequest(model, SkipOneLoopQuery(1, null), model.skipOneLoopData, 0L, false, false, 28)
                    }

                    "/credit_score/oc_all_verify_activity" -> {
                        startVerifyInfo(OcStartApplyAllAuthCallback(this, routePath))
                    }

                    "oc_bank_auth_router" -> {
                        // canRefresh is set before the named page opens. The page gets applyId and
                        // businessType as loanProduct, and applyId is null when applyData is.
                        canRefresh = true
                        val params = Bundle()
                        params.putString("applyId", applyData?.applyId)
                        params.putString("loanProduct", businessType)
                        params.putString("scene", "LOAN_CREDIT")
                        AppUtils2.goToRnPage(params, "BankAuth")
                    }

                    "oc_bank_verify_router" -> {
                        canRefresh = true
                        val params = Bundle()
                        params.putString("applyId", applyData?.applyId)
                        params.putString("loanProduct", businessType)
                        AppUtils2.goToRnPage(params, "BankVerify")
                    }

                    "oc_person_info_router" -> {
                        canRefresh = true
                        val params = Bundle()
                        params.putString("applyId", applyData?.applyId)
                        params.putString("loanProduct", businessType)
                        // The type query parameter is copied from the route URI, or stored as null
                        // when the URI has none.
                        params.putString("type", uri.getQueryParameter("type"))
                        AppUtils2.goToRnPage(params, "PersonalInfoV2")
                    }

                    "oc_loan_expectation_router" -> {
                        canRefresh = true
                        val params = Bundle()
                        params.putString("applyId", applyData?.applyId)
                        params.putString("loanProduct", businessType)
                        AppUtils2.goToRnPage(params, "LoanExpectation")
                    }

                    "oc_ali_face_router" -> {
                        requestPermissions()
                    }

                    "oc_one_loop_router" -> {
                        val callback = OneLoopInitCallback(this)
                        ToastUtils.showLong(getString(ResourceIds.cs_in_order_to_provider))
                        showLoadingDialog(true)
                        oneLoopCallback = callback
                        val model = viewModel
                        val applyId = applyData?.applyId
                        // The request is keyed by applyId, which is null when applyData is null;
                        // oneLoopCallback is set before the result reaches oneLoopData.
                        AppToolkit.runRequest(model, OneLoopDataFetcher(applyId, null), model.oneLoopData, 0L, false, false, 28)
                    }

                    else -> {
                        // This check looks at the whole URI string, not just the path. Matching
                        // routes go to the KYC router activity with the original routePath.
                        if (uri.toString().contains("/settings/upgrape-kyc")) {
                            navigateToUrl("/credit_score/oc_kyc_router_activity", routePath)
                        } else {
                            navigateToRoute(routePath)
                        }
                    }
                }
            }
        } else {
            ToastUtils.showLong("start apply error index = $initialRouterIndex size = ${routeList.size}")
            finish()
        }
    }

    /**
     * Builds an ARouter postcard from the path, copies the route's query parameters onto it, adds
     * the apply context as extras and starts the target for result with request code 1000.
     */
    fun navigateToRoute(routePath: String) {
        try {
            val uri = Uri.parse(routePath)
            val postcard = ARouter.getInstance().build(uri.getPath())
            val postcardWithQuery = IntentFactory.parseQueryString(
                postcard,
                uri.getQuery()
            )
            // businessType is sent under three keys and applyDataJson under two. The operate type
            // is copied from this activity's own intent, and a null needSignType is passed as -1.
            postcardWithQuery.withString("oc_business_type", businessType)
                .withString("businessType", businessType)
                .withInt("oc_current_router_index", currentRouterIndex)
                .withString("oc_apply_data", applyDataJson)
                .withString("ext_business_data", applyDataJson)
                .withString("jump_source", businessType)
                .withString(
                    "oc_router_operate_type",
                    intent.getStringExtra("oc_router_operate_type")
                )
                .withInt(
                    "key_need_sign_type",
                    needSignType?.toInt() ?: -1
                )
                .navigation(this, 1000)
        } catch (e: Exception) {
            // A failure to build or start the route is only printed, and the code below still
            // runs.
            e.printStackTrace()
        }

        // Whether or not navigation succeeded, any OcGetInstallmentCreditActivity left in the back
        // stack is finished.
        if (ActivityUtils.isActivityExistsInStack(OcGetInstallmentCreditActivity::class.java)) {
            ActivityUtils.finishActivity(OcGetInstallmentCreditActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 1001 result from a page started by navigateToRoute closes this activity; other
        // results leave it open.
        if (resultCode == 1001 && requestCode == 1000) {
            finish()
        }
    }
}
