package com.galviza.jalrevo.valrebex.bean

/**
 * Posted on EventBus when the user saves another payout option.
 */
data class PayoutOptionsChangeEvent(
    val changeType: Int,
    val name: String?
)
