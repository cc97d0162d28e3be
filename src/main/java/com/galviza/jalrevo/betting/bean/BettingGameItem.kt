/*
 * A game entry with an id, name, image and URL, all optional.
 */
package com.galviza.jalrevo.betting.bean

class BettingGameItem(
    val gameId: String? = null,
    val gameName:String? = null,
    val gameImg :String? = null,
    val gameUrl:String? = null,
)
