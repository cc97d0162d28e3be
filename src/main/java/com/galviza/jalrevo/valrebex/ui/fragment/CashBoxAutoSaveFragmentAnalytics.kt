package com.galviza.jalrevo.valrebex.ui.fragment

import app.util.StatisticsUtil

/**
 * Click events of the auto-save screen, named like the screen's other events ("Auto_Save_*").
 */
object CashBoxAutoSaveFragmentAnalytics {
    fun trackLearnMore() {
        StatisticsUtil.getInstance().trackClick("Auto_Save_LearnMore_Click")
    }

    fun trackAgreement() {
        StatisticsUtil.getInstance().trackClick("Auto_Save_Agreement_Click")
    }

    fun trackReserveAmount() {
        StatisticsUtil.getInstance().trackClick("Auto_Save_ReserveAmount_Click")
    }

    fun trackTurnOff() {
        StatisticsUtil.getInstance().trackClick("Auto_Save_TurnOff_Click")
    }
}
