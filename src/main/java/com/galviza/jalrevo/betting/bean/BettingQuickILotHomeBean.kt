/*
 * Quick betting home data: two tip texts, two iLot links, a games tab, a booking-code tab, and the
 * biller's icon and name.
 */
package com.galviza.jalrevo.betting.bean

class BettingQuickILotHomeBean(
    val tips1:String? = null,val tips2:String? = null,
    val iLotLink1:String? = null,val iLotLink2:String? = null,
    val gameTab : BettingGameTabBean? = null,
    val sportsCodeTab : BettingSportsCodeTabBean? = null,
    val billerIcon:String? = null,
    val billerName:String? = null
)
