/*
 * Acts as a transit screen. On start it looks up a target path by the intent's route id and
 * navigates to "/account/upgrade" with it. When the user comes back, it either submits the next
 * step or exits the router flow and closes, depending on needsRefresh.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import app.log.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.credit.R
import credit.router.CreditRouterManager

@Route(name = "Credit KYC路由过渡页", path = "/credit_score/oc_kyc_router_activity")
class OcKYCRouterActivity: OcApplyBaseActivity() {

    /**
     * Lets onResume skip its routing decision on the first resume, which happens before the user
     * has left for the target screen.
     */
    private var firstResume = true
    override fun getLayoutId(): Int {
        return R.layout.cs_activity_kyc_router
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        canRefresh = true
        try {
            // A missing extra gives -1. Any exception from the lookup or navigation is printed and
            // swallowed, leaving this screen open.
            val routeId = intent.getIntExtra("oc_route_id", -1)
            val targetUrl = CreditRouterManager.getInstance().getRoutePathById(routeId)
            Logger.log(TAG, 3, "processLogic >>> router=/account/upgrade, url=${targetUrl}")
            navigateToUrl(
                "/account/upgrade",
                targetUrl
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupView() {
        super.setupView()
        // -0x1 is the ARGB int for opaque white.
        initStatusBar(-0x1)

    }

    override fun onResume() {
        if (firstResume) {
            firstResume = false
            super.onResume()
            return
        }

        Logger.log(TAG, 3, "jumpLogic >>> mNextStep=${needsRefresh}")
        // The flag is cleared before submitNext so a later resume does not submit again.
        if (needsRefresh) {
            needsRefresh = false
            submitNext()
        } else {
            Logger.log(TAG, 3, "jumpLogic >>> bvn close")
            CreditRouterManager.getInstance().routerExit(currentRouterIndex)
            finish()
        }

        super.onResume()
    }
}
