/*
 * Source-retained annotation whose companion lists the accepted loan product string codes.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * With SOURCE retention the annotation is dropped at compile time, so it only marks intent for
 * readers and tools.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LoanProduct {
    companion object {
        /**
         * Each value equals its own constant name.
         */
        const val CASH_LOAN = "CASH_LOAN"
        const val JALREVO_BUSINESS_LOAN = "JALREVO_BUSINESS_LOAN"
        const val JALREVO_CARD = "JALREVO_CARD"
        const val LOAN_WITHDRAW = "LOAN_WITHDRAW"
        const val CASH_INSTALLMENT_RAISE_AMOUNT = "CASH_INSTALLMENT_RAISE_AMOUNT"
        const val CASH_INSTANT_LOAN = "CASH_INSTANT_LOAN"
        const val OK_CARD = "OK_CARD"
        const val INSTALLMENT_LOAN = "INSTALLMENT_LOAN"
        const val INSTALLMENT_RAISE_AMOUNT = "INSTALLMENT_RAISE_AMOUNT"
        const val AGENT_LOAN = "AGENT_LOAN"
        const val HIRE_PURCHASE = "HIRE_PURCHASE"
    }
}
