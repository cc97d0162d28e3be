package com.galviza.jalrevo.betting.bean

/**
 * The user's last bet as the betting home data gives it: the billers it may match and its amount.
 */
data class BettingBetInfo(
    var billerIds: List<String>? = null,
    var amount: Long = 0L,
)
