/*
 * Exposes RechargeActivity's three fund-type constants through getter functions and returns them
 * unchanged.
 */
package app.callback2

import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity

object FundTypes {
    fun getFUND_WITH_BANK(): String = RechargeActivity.TYPE_BANK
    fun getFUND_WITH_BANK_ACCOUNT(): String = RechargeActivity.TYPE_BANK_ACCOUNT
    fun getFUND_WITH_USSD(): String = RechargeActivity.TYPE_USSD
}
