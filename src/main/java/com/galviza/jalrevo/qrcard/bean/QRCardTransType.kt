/*
 * Groups the transaction type codes as string constants inside a source-only annotation, so the
 * codes are usable in code while the annotation itself is not kept in compiled output.
 */
package com.galviza.jalrevo.qrcard.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class QRCardTransType {
    companion object {
        const val TRANSFER = "03"
        const val USSD_TRANSFER_PP = "q7"
        const val USSD_TRANSFER_BANK = "q8"
        const val REFUNDED = "50"
        const val NBISS = "60"
        const val PURCHASED = "r7"
        const val CASH_BACK = "l0"
        const val TRANSFER_PP = "k7"
        const val TRANSFER_BANK = "k6"
        const val DEPOSIT = "k4"
        const val WITHDRAWAL = "k5"
    }
}
