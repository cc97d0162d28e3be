package com.galviza.jalrevo.valrebex.ui.fragment

import app.util.StatisticsUtil

/**
 * Click events of the cash box pages' title bar.
 */
object CashBoxListFragmentAnalytics {
    fun trackSettingClick() {
        StatisticsUtil.getInstance().trackClick("Auto_Save_Setting_Click")
    }
}
