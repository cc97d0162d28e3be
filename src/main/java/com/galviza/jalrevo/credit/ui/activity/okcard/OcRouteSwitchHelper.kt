package com.galviza.jalrevo.credit.ui.activity.okcard

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

/**
 * After a rejected route, sends the user on to repay the card's main order: the small amount when
 * a route of the list was rejected, the large amount otherwise.
 */
object OcRouteSwitchHelper {

    @JvmStatic
    fun getRoute(
        routes: List<OcRouterDetail>,
        smallAmountListener: () -> Unit,
        largeAmountListener: () -> Unit
    ): RouteSwitch = RouteSwitch(routes, smallAmountListener, largeAmountListener)

    /**
     * The repay page for the main order, billed or not.
     */
    @JvmStatic
    fun smallAmountRepayJump(activity: Activity, mainOrder: OcInformation.MainOrder?, billed: Boolean) {
        ARouter.getInstance().build("/credit_score/oc_repay_activity")
            .withString("oc_repay_order_no", mainOrder?.orderNo)
            .withBoolean("billedFlag", billed)
            .navigation(activity)
    }

    /**
     * The repay page for the whole outstanding amount of the main order.
     */
    @JvmStatic
    fun largeAmountRepayJump(activity: Activity, mainOrder: OcInformation.MainOrder?) {
        ARouter.getInstance().build("/credit_score/oc_repay_activity")
            .withString("oc_repay_order_no", mainOrder?.orderNo)
            .navigation(activity)
    }

    class RouteSwitch(
        private val routes: List<OcRouterDetail>,
        private val smallAmountListener: () -> Unit,
        private val largeAmountListener: () -> Unit
    ) {
        /**
         * Picks the jump from [current] (the routes the page has now), falling back to the
         * routes the switch was made with when it is empty.
         */
        fun start(current: List<OcRouterDetail>?) {
            val list = if (current.isNullOrEmpty()) routes else current
            if (list.any { it.routeStatus == CreditStatus.REJECT }) {
                smallAmountListener()
            } else {
                largeAmountListener()
            }
        }
    }
}
