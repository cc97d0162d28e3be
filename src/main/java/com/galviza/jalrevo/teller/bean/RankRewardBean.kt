package com.galviza.jalrevo.teller.bean

/**
 * One reward tier of the rank list: the prize for ranks up to maxRank.
 */
class RankRewardBean {
    var maxRank: Int = 0
    var productName: String? = null
}
