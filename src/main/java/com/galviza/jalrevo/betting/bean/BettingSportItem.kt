/*
 * A booking code entry with count, odds, durl and a reward defaulting to 0.0.
 */
package com.galviza.jalrevo.betting.bean

class BettingSportItem(
    val bookingCode :String? = null,
    val count:String? = null,
    val odds: String? = null,
    val reward : Double? = 0.0,
    val durl:String? = null
)
