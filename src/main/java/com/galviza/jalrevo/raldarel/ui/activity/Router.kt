package com.galviza.jalrevo.raldarel.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

/** Business type of a cash-in (deposit at an agent). */
const val BUSINESS_CASH_IN = 1

/** Business type of a cash-out (withdrawal at an agent). */
const val BUSINESS_CASH_OUT = 2

/**
 * The P2P cash pages: cash in and cash out both start at the nearby agent page, which is told
 * which business the user chose.
 */
object Router {

    @JvmStatic
    fun jumpToCashIn(source: Int, businessType: Int, orderType: Int) {
        openNearbyAgents(source, businessType, orderType)
    }

    @JvmStatic
    fun jumpToCashOut(source: Int, businessType: Int, orderType: Int) {
        openNearbyAgents(source, businessType, orderType)
    }

    private fun openNearbyAgents(source: Int, businessType: Int, orderType: Int) {
        ARouter.getInstance().build("/p2p/nearby_agent_real")
            .withInt("source", source)
            .withInt("extra_type", businessType)
            .withInt("p2p_orderType", orderType)
            .navigation()
    }
}
