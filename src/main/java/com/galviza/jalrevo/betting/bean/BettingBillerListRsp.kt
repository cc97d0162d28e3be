/*
 * A response holding three nullable biller lists: history, recommended and all.
 */
package com.galviza.jalrevo.betting.bean

class BettingBillerListRsp {
    var historyBillers: List<BettingBillerListItemBean>? = null
    var recommendBillers: List<BettingBillerListItemBean>? = null
    var allBillers: List<BettingBillerListItemBean>? = null
}
