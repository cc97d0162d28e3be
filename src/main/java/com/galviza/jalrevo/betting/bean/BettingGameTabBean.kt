/*
 * A titled tab holding a mutable, nullable list of game entries.
 */
package com.galviza.jalrevo.betting.bean

class BettingGameTabBean(val title:String? = null,val gameList:MutableList<BettingGameItem>? = null)
