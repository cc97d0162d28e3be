package com.galviza.jalrevo.core.config

/**
 * Constants of the bill-payment business.
 */
object BusinessConst {
    /** Argument keys. */
    object Def {
        /** The biller category a history page lists. */
        const val BILLER_TYPE = "biller_type"
    }
}
