package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import app.drawee.AppUtils2

/**
 * Row actions of the plan detail that need no screen state. Kind 0 (the arrow after a "Disabled"
 * interest rate) opens the interest setting page, where interest can be switched back on.
 */
class PlanDetailItemAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> AppUtils2.goToRnPage(Bundle(), "InterestSetting")
        }
    }
}
