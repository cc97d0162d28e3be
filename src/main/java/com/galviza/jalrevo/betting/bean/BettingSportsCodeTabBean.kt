/*
 * A titled tab holding a mutable, nullable list of sport booking entries.
 */
package com.galviza.jalrevo.betting.bean

class BettingSportsCodeTabBean(val title:String? = null,
                               val bookingList:MutableList<BettingSportItem>? = null)
