/*
 * Defines four source strings, each equal to its constant name, with a source-only StringDef so
 * lint checks String arguments against them.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    CreditMainSource.CREDIT_SUCCESS,
    CreditMainSource.PP_HOME_KING_KONG,
    CreditMainSource.CREDIT_SUCCESS_FIRST_TRADE,
    CreditMainSource.CASH_LOAN_HOME_CARD
)
annotation class CreditMainSource {
    companion object {
        const val CREDIT_SUCCESS = "CREDIT_SUCCESS"
        const val PP_HOME_KING_KONG = "PP_HOME_KING_KONG"
        const val CREDIT_SUCCESS_FIRST_TRADE = "CREDIT_SUCCESS_FIRST_TRADE"
        const val CASH_LOAN_HOME_CARD = "CASH_LOAN_HOME_CARD"
    }
}
